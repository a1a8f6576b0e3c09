package viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BaseViewHolder
import com.skinsbourg.adopt.me.R

/**
 * Holder of an item_recommended_addon card; a click reports the card's position.
 */
class ListenerViewHolder(view: View, onClick: (Int) -> Unit) : BaseViewHolder(view) {
    val binding = RecommendedAddonBinding(
        view as ConstraintLayout,
        view.findViewById(R.id.frameLayoutPremium),
        view.findViewById(R.id.imageViewAddon),
        view.findViewById(R.id.linearLayoutPrice),
        view.findViewById(R.id.textViewAuthor),
        view.findViewById(R.id.textViewPrice),
        view.findViewById(R.id.textViewTitle)
    )

    init {
        view.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}

/**
 * Views of item_recommended_addon: a the root, c the premium overlay, d the image, e_4 the price
 * row, f the author, g the price, h the title.
 */
@Suppress("PropertyName")
class RecommendedAddonBinding(
    val a: ConstraintLayout,
    val c: FrameLayout,
    val d: ImageView,
    val e_4: LinearLayout,
    val f: TextView,
    val g: TextView,
    val h: TextView
)
