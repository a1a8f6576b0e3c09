package callbacks

import model.Addon
import net.calsavan.mitimigrood.ui.main.MainFragment

/**
 * Opens the grid's addon at the clicked position.
 */
class AddonClickListener(val fragment: MainFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        MainFragment.openAddon(fragment, fragment.addonItems[position] as Addon)
    }
}
