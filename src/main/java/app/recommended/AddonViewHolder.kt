/*
 * Casts the row view to RecyclerView, throwing if it is not one, and wraps it in d_2.
 */
package app.recommended

import android.view.View
import androidx.appcompat.app.d_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder

class AddonViewHolder(view: View) : BaseViewHolder(view) {
    val binding = d_2(view as RecyclerView)
}
