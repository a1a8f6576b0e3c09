package callbacks

import androidx.recyclerview.widget.GridLayoutManager
import model.Addon
import net.calsavan.mitimigrood.ui.main.MainFragment

/**
 * Addon cards take one of the grid's two columns; headers and the recommended row take both.
 */
class AddonSpanLookup(val fragment: MainFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (fragment.addonItems[position] is Addon) 1 else 2
}
