package callbacks

import app.function.UnaryFunction
import app.progress.ListenerRegistry
import errors.VolleyErrorHandler
import model.Addon
import net.calsavan.mitimigrood.ui.main.MainFragment

/**
 * Receives the ids of the catalogue's posts and loads each one. A loaded addon joins the
 * recommended row and the grid, which then shows.
 */
class LoadFinishListener(val fragment: MainFragment) : UnaryFunction<List<Int>, Unit> {
    override fun invoke(postIds: List<Int>) {
        val errorHandler = VolleyErrorHandler(LoadErrorListener(fragment))
        fragment.addonLoader.loadPosts(fragment.requireContext(), postIds, errorHandler) { addon: Addon ->
            ListenerRegistry.activeListeners.add(addon)
            ListenerRegistry.pendingListeners.add(addon)
            if (fragment.binding != null) {
                fragment.addonItems.add(addon)
                fragment.addonsAdapter.notifyItemInserted(fragment.addonItems.size - 1)
                fragment.recommendedAdapter?.notifyItemInserted(ListenerRegistry.pendingListeners.size - 1)
                fragment.showAddonList()
            }
        }
    }
}
