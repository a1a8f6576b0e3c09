package callbacks

import model.Addon
import net.calsavan.mitimigrood.ui.main.MainFragment

/**
 * Opens the clicked addon of the recommended row.
 */
class RecommendedClickListener(val fragment: MainFragment) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        MainFragment.openAddon(fragment, addon)
    }
}
