/*
 * Receives the result of an in-app review request. On success it launches the review flow in the
 * fragment's activity. On failure it opens the app's store page: first through the market URI,
 * then through a Play Store web URL if no activity handles the first.
 */
package app.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;


import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;



import net.calsavan.mitimigrood.ui.addon.AddonFragment;



import kotlin.jvm.internal.Intrinsics;


public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;

    public final AddonFragment fragment;

    public final Uri marketUri;

    @Override
    public final void onComplete(Task<ReviewInfo> result) {
        ReviewManager reviewManager = this.reviewManager;
        AddonFragment fragment = this.fragment;
        Uri marketUri = this.marketUri;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "task");
        if (result.isSuccessful()) {
            Activity activity = fragment.requireActivity();
            // The library starts PlayCoreDialogWrapperActivity with the review info's intent.
            reviewManager.launchReviewFlow(activity, result.getResult());
            // Returning here skips both store fallbacks.
            return;
        }
        // Each attempt returns once its activity starts. An ActivityNotFoundException falls
        // through to the next attempt. If the web URL has no handler either, nothing happens.
        try {
            fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", marketUri));
            return;
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
        try {
            // Uses the activity's own package name, the same id that marketUri carries.
            fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", fragment.requireActivity().getPackageName()))));
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }

    public ReviewFlowListener(ReviewManager reviewManager, AddonFragment fragment, Uri marketUri) {
        this.reviewManager = reviewManager;
        this.fragment = fragment;
        this.marketUri = marketUri;
    }
}
