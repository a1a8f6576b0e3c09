package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Views of fragment_addon.
 */
class AddonBinding(
    val root: ScrollView,
    val bannerContainer: FrameLayout,
    val buttonCancel: FloatingActionButton,
    val buttonMod: MaterialButton,
    val cardViewAddonImageHolder: CardView,
    val imageViewAddonLarge: PorterShapeImageView,
    val imageViewAddonSmall: ImageView,
    val linearLayoutLikesDislikes: LinearLayout,
    val linearLayoutRating: LinearLayout,
    val progressBarLoadingAddon: ProgressBar,
    val ratingBarAddon: RatingBar,
    val textViewAddonAuthor: TextView,
    val textViewAddonTitle: TextView,
    val textViewButtonMessage: TextView,
    val textViewDescription: TextView,
    val textViewDescriptionTitle: TextView,
    val textViewDislikes: TextView,
    val textViewLikes: TextView,
    val textViewProgress: TextView,
    val textViewRating: TextView,
    val textViewSubBadge: TextView
)
