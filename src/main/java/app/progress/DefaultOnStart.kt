/*
 * No-op start callback used as imitateLoading's default onStart argument.
 */
package app.progress

import app.collections.LambdaBase
import app.function.NullaryFunction

object DefaultOnStart : LambdaBase(0), NullaryFunction<Unit> {
    override fun invoke() {}
}
