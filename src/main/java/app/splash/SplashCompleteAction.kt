/*
 * Runs when the splash finishes: it sets InterstitialManager's canShowInterstitial flag to true,
 * then asks the fragment to move to the next screen.
 */
package app.splash

import app.welvevan.InterstitialManager
import app.collections.LambdaBase
import app.function.NullaryFunction
import net.calsavan.mitimigrood.ui.splash.SplashFragment
import net.calsavan.mitimigrood.ui.splash.SplashFragment.Companion.navigateNext

class SplashCompleteAction(
    val fragment: SplashFragment,
) : LambdaBase(0), NullaryFunction<Unit> {
    override fun invoke() {
        InterstitialManager.canShowInterstitial = true
        fragment.navigateNext()
    }
}
