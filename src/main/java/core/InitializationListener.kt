package core

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import net.calsavan.mitimigrood.App

/**
 * Told when the ads SDK has initialised; the ads themselves load when a screen asks for them.
 */
class InitializationListener(val app: App) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
