/*
 * Shows the details of the single addon stored in the shared companion field addon. onCreate
 * builds the number formatter and the progress imitator. onCreateView inflates fragment_addon and
 * wraps its views in an AddonBinding. onViewCreated fills that binding with title, author,
 * description, a likes-based rating for the first addon type, the first image, the premium badge
 * and button text, and a banner ad for non-subscribers. openUrl and markAsRated are public so code
 * outside the fragment can call them.
 */
package net.calsavan.mitimigrood.ui.addon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.skinsbourg.adopt.me.R
import com.squareup.picasso.Picasso
import formatting.PriceFormatter
import model.Addon
import databinding.AddonBinding
import net.calsavan.mitimigrood.App
import app.welvevan.InterstitialManager
import app.billing.SubscriptionManager
import app.progress.ProgressBarImitator
import app.review.ButtonClickListener
import app.review.DeepLinkClickListener

class AddonFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads elsewhere rely on that
     * window.
     */
    var binding: AddonBinding? = null

    private lateinit var numberFormatter: PriceFormatter
    /**
     * Created in onCreate and cancelled in onDestroy, so it outlives view recreation.
     */
    lateinit var progressBarImitator: ProgressBarImitator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        numberFormatter = PriceFormatter(8)
        progressBarImitator = ProgressBarImitator()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so no layout params from container are applied. The root must
        // be a ScrollView or the cast when building the binding throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_addon, null, false)

        // Every child view is required; the first missing one fails the inflation
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bannerContainer = findRequiredView<FrameLayout>(R.id.bannerContainer)
        val buttonCancel = findRequiredView<FloatingActionButton>(R.id.buttonCancel)
        val buttonMod = findRequiredView<MaterialButton>(R.id.buttonMod)
        val cardViewAddonImageHolder = findRequiredView<CardView>(R.id.cardViewAddonImageHolder)
        val imageViewAddonLarge = findRequiredView<PorterShapeImageView>(R.id.imageViewAddonLarge)
        val imageViewAddonSmall = findRequiredView<ImageView>(R.id.imageViewAddonSmall)
        val linearLayoutLikesDislikes = findRequiredView<LinearLayout>(R.id.linearLayoutLikesDislikes)
        val linearLayoutRating = findRequiredView<LinearLayout>(R.id.linearLayoutRating)
        val progressBarLoadingAddon = findRequiredView<ProgressBar>(R.id.progressBarLoadingAddon)
        val ratingBarAddon = findRequiredView<RatingBar>(R.id.ratingBarAddon)
        val textViewAddonAuthor = findRequiredView<TextView>(R.id.textViewAddonAuthor)
        val textViewAddonTitle = findRequiredView<TextView>(R.id.textViewAddonTitle)
        val textViewButtonMessage = findRequiredView<TextView>(R.id.textViewButtonMessage)
        val textViewDescription = findRequiredView<TextView>(R.id.textViewDescription)
        val textViewDescriptionTitle = findRequiredView<TextView>(R.id.textViewDescriptionTitle)
        val textViewDislikes = findRequiredView<TextView>(R.id.textViewDislikes)
        val textViewLikes = findRequiredView<TextView>(R.id.textViewLikes)
        val textViewProgress = findRequiredView<TextView>(R.id.textViewProgress)
        val textViewRating = findRequiredView<TextView>(R.id.textViewRating)
        val textViewSubBadge = findRequiredView<TextView>(R.id.textViewSubBadge)

        binding = AddonBinding(
            view as ScrollView,
            bannerContainer, buttonCancel, buttonMod, cardViewAddonImageHolder, imageViewAddonLarge,
            imageViewAddonSmall, linearLayoutLikesDislikes, linearLayoutRating, progressBarLoadingAddon,
            ratingBarAddon, textViewAddonAuthor, textViewAddonTitle, textViewButtonMessage,
            textViewDescription, textViewDescriptionTitle, textViewDislikes, textViewLikes,
            textViewProgress, textViewRating, textViewSubBadge
        )
        return binding!!.root
    }

    override fun onDestroy() {
        progressBarImitator.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to force here because onCreateView has just set the binding.
        val b: AddonBinding = binding!!

        // Subscribers never get a banner; bannerContainer is left as laid out.
        if (!SubscriptionManager.subscribed) {
            InterstitialManager.loadBanner(requireActivity(), getString(R.string.app_banner_ad_key), b.bannerContainer)
        }

        // addon must be assigned before the view is created, otherwise this throws
        // UninitializedPropertyAccessException.
        b.textViewAddonTitle.text = addon.title
        b.textViewAddonAuthor.text = String.format(getString(R.string.by_author), addon.author)
        b.textViewDescription.text = addon.description

        // The first addon type shows likes and rating, the second hides them
        when (addon.type.ordinal) {
            0 -> {
                b.textViewLikes.text = numberFormatter.format(addon.likes)
                b.textViewDislikes.text = numberFormatter.format(addon.dislikes)

                // The rating is likes divided by the total, scaled to 0–5. With 30 likes and 10
                // dislikes it is 30 / 40 * 5 = 3.75. With 0 and 0 the total is raised to 1, giving
                // 0.0 rather than NaN. A null likes or dislikes throws NullPointerException.
                val ratingNumber = addon.likes!!.toFloat() / (addon.likes!!.toFloat() + addon.dislikes!!.toFloat()).coerceAtLeast(1f) * 5
                b.ratingBarAddon.rating = ratingNumber
                var ratingString = ratingNumber.toString()
                // This truncates rather than rounds: 3.75 becomes "3.7", while "5.0" is already
                // three characters and stays.
                if ((ratingString.length) > 3) {
                    ratingString = ratingString.substring(0, 3)
                }
                b.textViewRating.text = ratingString
            }
            1 -> {
                b.linearLayoutLikesDislikes.visibility = View.GONE
                b.linearLayoutRating.visibility = View.GONE
            }
        }

        // Only the first image is used, loaded into both image views. With no images the large
        // view and its card are hidden, and the small view keeps whatever the layout gives it.
        if (addon.images.isNotEmpty()) {
            Picasso.get().load(addon.images[0]).placeholder(R.drawable.placeholder_addon).into(b.imageViewAddonLarge)
            Picasso.get().load(addon.images[0]).placeholder(R.drawable.placeholder_addon).into(b.imageViewAddonSmall)
        } else {
            b.imageViewAddonLarge.visibility = View.GONE
            b.cardViewAddonImageHolder.visibility = View.GONE
        }

        // The badge marks premium addons for everyone, subscribed or not; it is never hidden here.
        if (addon.premium) {
            b.textViewSubBadge.visibility = View.VISIBLE
        }
        // Only non-subscribers see the premium text on the button.
        if (addon.premium && !SubscriptionManager.subscribed) {
            b.buttonMod.text = getString(R.string.available_with_premium)
        }

        b.buttonCancel.setOnClickListener(DeepLinkClickListener(this))
        b.buttonMod.setOnClickListener(ButtonClickListener(this))
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, and
     * startActivity throws ActivityNotFoundException if nothing handles the URL.
     */
    fun openUrl() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(addon.url))
        this.requireContext().startActivity(browserIntent)
    }

    /**
     * Sets the in-memory flag and persists "RATED" in the hosting activity's private preferences;
     * apply writes asynchronously.
     */
    fun markAsRated() {
        App.rated = true
        with(requireActivity().getPreferences(Context.MODE_PRIVATE).edit()) {
            putBoolean("RATED", true)
            apply()
        }
    }

    companion object {
        /**
         * Shared by all instances of the fragment, so showing a different addon means reassigning
         * this before the next view is created.
         */
        lateinit var addon: Addon
    }
}
