package app.welvevan

/**
 * Ignores the result of the app-open preload started after a shown interstitial.
 */
object ShownNoopListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
