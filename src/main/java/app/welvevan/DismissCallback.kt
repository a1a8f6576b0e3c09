/*
 * Ignores its result; passed to app-open loads whose outcome needs no follow-up.
 */
package app.welvevan

object DismissCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
