package app.collections

/**
 * The star rating chosen in the rating dialog, shared by the bar's and the button's listeners.
 */
class RatingHolder {
    @JvmField var value: Int = 0
}
