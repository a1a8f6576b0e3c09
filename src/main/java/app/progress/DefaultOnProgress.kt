/*
 * No-op progress callback, used as imitateLoading's default onProgress argument.
 */
package app.progress

import app.collections.LambdaBase
import app.function.UnaryFunction

object DefaultOnProgress : LambdaBase(1), UnaryFunction<Int, Unit> {
    override fun invoke(value: Int) {}
}
