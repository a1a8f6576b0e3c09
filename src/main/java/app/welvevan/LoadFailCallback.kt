/*
 * Ignores its result; passed to interstitial loads whose outcome needs no follow-up.
 */
package app.welvevan

object LoadFailCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
