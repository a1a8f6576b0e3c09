package binding

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Views of fragment_main.
 */
class MainBinding(
    val root: ConstraintLayout,
    val bannerContainer: FrameLayout,
    val progressBarAddons: ProgressBar,
    val recyclerViewAddons: RecyclerView,
    val textViewMain: TextView
)
