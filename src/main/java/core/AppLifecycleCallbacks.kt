package core

import di.AppComponent
import net.calsavan.mitimigrood.App

/**
 * The application's component: provides what the screens take from it.
 */
class AppLifecycleCallbacks(val app: App, val module: Any?) : LifecycleCallbacks, AppComponent {
    override val postsParser = Regex("</?p>")
}
