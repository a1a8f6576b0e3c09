/*
 * Copies each RatingBar change into a shared RatingHolder, which RatingSubmitListener reads when
 * submit is clicked.
 */
package app.review;

import android.widget.RatingBar;


import app.collections.RatingHolder;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingHolder rating;

    public RatingChangeListener(RatingHolder rating) {
        this.rating = rating;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
    RatingHolder rating = RatingChangeListener.this.rating;
    Intrinsics.checkNotNullParameter(rating, "$rating");
    // The cast truncates, so a rating of 3.5 is stored as 3.
    rating.value = (int)newRating;
    }
}
