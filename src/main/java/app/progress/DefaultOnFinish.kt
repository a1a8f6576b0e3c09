/*
 * No-op finish callback, the default for imitateLoading's onFinish parameter.
 */
package app.progress

import app.collections.LambdaBase
import app.function.NullaryFunction

object DefaultOnFinish : LambdaBase(0), NullaryFunction<Unit> {
    override fun invoke() {}
}
