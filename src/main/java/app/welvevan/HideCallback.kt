/*
 * Ignores its result; StartAppShowCallback passes it to the interstitial load it starts.
 */
package app.welvevan

object HideCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
