/*
 * Ignores its result; ShowActivityAdCallback uses it for the interstitial reload.
 */
package app.welvevan

object IgnoreBoolCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
