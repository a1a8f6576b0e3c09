/*
 * Fills RecyclerView rows from a list of Addon items, inflating item_recommended_addon for each
 * row and binding the item at its position. Clicks go through ListenerViewHolder, whose callback
 * value indexes items before onItemClick runs. The price row and frame c are shown or hidden
 * according to the item's kind, its premium flag and the subscription state read at bind time.
 */
package app.recommended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterBinder
import app.billing.SubscriptionManager
import com.skinsbourg.adopt.me.R
import com.squareup.picasso.Picasso
import model.Addon
import formatting.PriceFormatter
import viewholder.ListenerViewHolder

class RecommendedAddonAdapter(
    val items: List<Addon>,
    val onItemClick: (Addon) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterBinder {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_addon, parent, false)
        return ListenerViewHolder(view, { onItemClick(items[it]) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Assumes every holder comes from onCreateViewHolder above; any other holder type throws
        // ClassCastException.
        val binding = (holder as ListenerViewHolder).binding

        binding.apply {
            (h as TextView).text = item.title
            (f as TextView).text = (a as ConstraintLayout).context.getString(R.string.by_author
            ).format(item.author)

            when (item.kind) {
                Addon.Kind.PAID -> {
                    (e_4 as LinearLayout).visibility = View.VISIBLE
                    (g as TextView).text = PriceFormatter(8).format(item.price)
                }
                Addon.Kind.FREE -> {
                    (e_4 as LinearLayout).visibility = View.GONE
                }
            }

            // c shows only for premium items while SubscriptionManager.subscribed is false; each
            // branch sets visibility explicitly because recycled rows keep the last value.
            if (item.premium) {
                if (!SubscriptionManager.subscribed) {
                    (c as FrameLayout).visibility = View.VISIBLE
                } else {
                    (c as FrameLayout).visibility = View.GONE
                }
            } else {
                (c as FrameLayout).visibility = View.GONE
            }

            // Only the first image is loaded, with the placeholder shown while it loads; with no
            // images the placeholder itself goes into d.
            if (item.images.isNotEmpty()) {
                Picasso.get()
                    .load(item.images[0])
                    .placeholder(R.drawable.placeholder_addon)
                    .into(d as ImageView)
            } else {
                Picasso.get()
                    .load(R.drawable.placeholder_addon)
                    .into(d as ImageView)
            }
        }
    }
}
