package callbacks

import app.function.UnaryFunction
import net.calsavan.mitimigrood.ui.main.MainFragment

/**
 * Shows a load error's text in a snackbar while the list's view exists.
 */
class LoadErrorListener(val fragment: MainFragment) : UnaryFunction<String, Unit> {
    override fun invoke(message: String) {
        if (fragment.binding != null) MainFragment.showSnackbar(fragment, message)
    }
}
