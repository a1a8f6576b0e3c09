/*
 * Handles the rating dialog's submit button by branching on the value stored in RatingHolder. Zero
 * means no stars were chosen and leaves the dialog open. A value above 3 starts an in-app review
 * request, whose result ReviewFlowListener handles on the main thread. A value from 1 to 3 opens
 * the fragment's URL. For any nonzero value, the fragment is marked rated and the dialog is
 * dismissed at once, without waiting for the review request.
 */
package app.review;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.view.View;


import app.collections.RatingHolder;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;


import java.util.concurrent.Executor;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;



import kotlin.jvm.internal.Intrinsics;


public final class RatingSubmitListener implements View.OnClickListener {
    public final RatingHolder rating;

    public final AddonFragment fragment;

    public final AlertDialog dialog;

    public RatingSubmitListener(RatingHolder rating, AddonFragment fragment, AlertDialog dialog) {
        this.rating = rating;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RatingHolder rating = this.rating;
        AddonFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(rating, "$rating");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing is recorded here, so the user can still pick stars and submit again.
        if (rating.value == 0)
            return;
        if (rating.value > 3) {
            Context context = fragment.requireContext();
            Context applicationContext = context.getApplicationContext();
            // Falls back to the fragment's context only when the application context is null.
            if (applicationContext != null)
                context = applicationContext;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(reviewTask, "reviewManager.requestReviewFlow()");
            Uri marketUri = Uri.parse(Intrinsics.stringPlus("market://details?id=", fragment.requireActivity().getPackageName()));
            ReviewFlowListener reviewFlowListener = new ReviewFlowListener(reviewManager, fragment, marketUri);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Registers ReviewFlowListener to receive the request result on
            // the main thread.
            reviewTask.addOnCompleteListener(executor, reviewFlowListener);
        } else {
            fragment.openUrl();
        }
        // Runs right after the request starts, so the dialog closes before the review result
        // arrives.
        fragment.markAsRated();
        dialog.dismiss();
    }
}
