/*
 * Ignores its result; ShowActivityAdCallback passes it to the app-open reload.
 */
package app.welvevan

object NoopBoolCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Do nothing
    }
}
