/*
 * View holder that requires a TextView and wraps it in a TextViewBinding.
 */
package app.viewholder

import android.view.View
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.binding.TextViewBinding

class TextViewHolder(
    view: View,
) : BaseViewHolder(view) {
    val binding = TextViewBinding(view as TextView)
}
