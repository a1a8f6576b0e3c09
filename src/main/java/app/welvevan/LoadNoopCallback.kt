package app.welvevan

/**
 * Ignores the result of the interstitial preload started after a shown interstitial.
 */
object LoadNoopCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
