/*
 * Turns a mixed list of items into rows. Each item's class picks one of three view types, and that
 * type picks the layout and holder. Binding then casts the holder back, based on the same item
 * class. Headers get their text. The recommended-row item is itself an adapter, attached to the
 * row's horizontal list. An addon is bound through a one-item RecommendedAddonAdapter, so grid
 * cards and row cards share one binding path, and card clicks reach onAddonClick with the card's
 * position.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterBinder
import app.adapter.BaseViewHolder
import app.recommended.AddonViewHolder
import app.recommended.RecommendedAddonAdapter
import app.viewholder.StringHolder
import app.viewholder.TextViewHolder
import callbacks.AddonClickListener
import com.skinsbourg.adopt.me.R
import model.Addon
import viewholder.ListenerViewHolder

/**
 * The main list: header texts, the horizontal recommended row and the addon cards of the grid.
 */
class AddonsAdapter(
    val items: MutableList<AdapterBinder>,
    val onAddonClick: AddonClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is neither a header text nor the recommended row falls to the addon case, so a
     * new item class is shown as an addon card unless it gets its own branch.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is StringHolder -> HEADER
        is RecommendedAddonAdapter -> RECOMMENDED_ROW
        else -> ADDON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> TextViewHolder(inflater.inflate(R.layout.item_header, parent, false))
            RECOMMENDED_ROW -> AddonViewHolder(inflater.inflate(R.layout.item_recommended_row, parent, false))
            else -> ListenerViewHolder(inflater.inflate(R.layout.item_recommended_addon, parent, false), onAddonClick)
        }
    }

    /**
     * The casts hold only because onCreateViewHolder built the holder from this same item's view
     * type; an item that is no StringHolder, RecommendedAddonAdapter or Addon is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = items[position]) {
            is StringHolder -> (holder as TextViewHolder).binding.root.text = item.text
            is RecommendedAddonAdapter -> (holder as AddonViewHolder).binding.root.apply {
                // Each bind sets a new horizontal layout manager before attaching the item as
                // adapter, so the row lists its cards side by side.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = item
            }
            // A grid card looks like a recommended card.
            is Addon -> RecommendedAddonAdapter(listOf(item)) {}.onBindViewHolder(holder, 0)
        }
    }

    /**
     * View type codes returned by getItemViewType and switched on by onCreateViewHolder; ADDON is
     * the else case of both.
     */
    companion object {
        const val HEADER = 0
        const val RECOMMENDED_ROW = 1
        const val ADDON = 2
    }
}
