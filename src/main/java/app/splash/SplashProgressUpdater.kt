/*
 * Pushes each progress value into the splash fragment's progress bar; the binding must be non-null
 * when this is invoked.
 */
package app.splash

import app.collections.LambdaBase
import app.function.UnaryFunction
import net.calsavan.mitimigrood.ui.splash.SplashFragment

class SplashProgressUpdater(
    val fragment: SplashFragment,
) : LambdaBase(1), UnaryFunction<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.binding!!.progressBarSplash.setProgress(value)
    }
}
