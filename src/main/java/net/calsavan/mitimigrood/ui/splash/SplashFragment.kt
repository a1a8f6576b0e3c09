/*
 * Shows a splash progress bar while billing connects and an interstitial is tried, then moves to
 * the offer or main screen. ProgressBarImitator fills the bar over 9.5 seconds, calling
 * SplashProgressUpdater and then SplashCompleteAction. One second after the view is created, an ad
 * is requested. If it loads, the fake progress stops and the bar is set full; if it fails,
 * navigation happens at once. navigateNext pops the splash off the back stack and picks the next
 * destination.
 */
package net.calsavan.mitimigrood.ui.splash

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.welvevan.InterstitialManager
import app.welvevan.InterstitialShowCallback
import app.billing.SubBillingListener
import app.billing.SubscriptionManager
import app.progress.ProgressBarImitator
import app.splash.SplashCompleteAction
import app.splash.SplashProgressUpdater
import splashbinding.SplashBinding
import di.AppComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.App

class SplashFragment : Fragment() {

    var binding: SplashBinding? = null
    /**
     * Created in onCreate so it outlives view recreation. It is cancelled in onDestroy.
     */
    private lateinit var progressBarImitator: ProgressBarImitator

    fun getProgressBarImitator(): ProgressBarImitator {
        return this.progressBarImitator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent: AppComponent = (requireActivity().application as App).lifecycleCallbacks as AppComponent
        progressBarImitator = ProgressBarImitator()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_splash, null, false)
        val progressBarSplash = root.findViewById<ProgressBar>(R.id.progressBarSplash)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progressBarSplash)}")

        binding = SplashBinding(root as ConstraintLayout, progressBarSplash)
        return root
    }

    override fun onDestroy() {
        // Stops the fake progress when the fragment is destroyed.
        getProgressBarImitator().cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = requireActivity().getPreferences(MODE_PRIVATE)
        // Copies the rated flag from activity-private preferences into the App-wide field, false
        // when absent.
        App.rated = preferences.getBoolean("RATED", false)



        // Starts the billing connection; SubBillingListener receives its result.
        SubscriptionManager.instance.getBillingClient().startConnection(SubBillingListener())
        // Total run is 9500 ms, ending in SplashCompleteAction unless cancelled first.
        getProgressBarImitator().imitateLoading(
            totalDuration = 9500,
            onProgress = SplashProgressUpdater(this),
            onFinish = SplashCompleteAction(this)
        )
        // The lifecycleScope coroutine is cancelled if the fragment is destroyed during the 1000
        // ms delay, and then showAd is never called.
        lifecycleScope.launch {
            delay(1000)
            InterstitialManager.showAd(InterstitialShowCallback(
                onResult = { loaded ->
                    if (loaded) {
                        // A loaded ad stops the fake timer and fills the bar to 100. No navigation
                        // is triggered here.
                        getProgressBarImitator().cancel()
                        binding?.progressBarSplash?.progress = 100
                    }
                },
                onFailure = { _ ->
                    this@SplashFragment.navigateNext()
                },
                activity = requireActivity()
            ))
        }
    }


    companion object {
        @JvmStatic
        fun SplashFragment.navigateNext() {
            if (!isAdded) return
            // Popping first removes the splash, so pressing back does not return to it.
            findNavController().popBackStack()
            val manager = SubscriptionManager
            // The offer goes only to non-subscribers whose SKU details have loaded; everyone else
            // goes to the main screen.
            if(!manager.subscribed && SubscriptionManager.skuDetailsLiveData.value != null) {
                findNavController().navigate(R.id.subOfferFragment)
            } else {
                findNavController().navigate(R.id.mainFragment)
            }
        }
    }
}
