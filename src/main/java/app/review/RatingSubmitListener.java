package app.review;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import addon.Addon;

import app.collections.RatingHolder;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import inappreview.ReviewManagerImpl;

import internal.ComponentEnabler;
import internal.ReviewRequestTask;

import java.util.concurrent.Executor;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import p5.f_2;
import p5.k_2;

import tasks.ReviewExecutors;
import tasks.ReviewTask;

import app.collections.d_2;

import z1.o_2;

public final class RatingSubmitListener implements View.OnClickListener {
    public final RatingHolder rating;

    public final AddonFragment fragment;

    public final AlertDialog dialog;

    public RatingSubmitListener(RatingHolder rating, AddonFragment fragment, AlertDialog dialog) {
        this.rating = rating;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Clicks with no stars are ignored. Ratings above 3 request the in-app review flow, and lower
     * ratings open the URL instead. Either way the fragment is marked rated and the dialog is
     * dismissed.
     */
    @Override
    public final void onClick(View view) {
        RatingHolder rating = this.rating;
        AddonFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Addon companion = AddonFragment.Companion;
        d_2.e(rating, "$rating");
        d_2.e(fragment, "this$0");
        if (rating.value == 0)
            return;
        if (rating.value > 3) {
            Context context = fragment.a0();
            int i = PlayCoreDialogWrapperActivity.b;
            // Passes state 1 for the PlayCoreDialogWrapperActivity component, which
            // ReviewFlowListener later starts by class.
            ComponentEnabler.setEnabledState(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
            // Prefers the application context so the review manager does not keep the fragment's
            // context.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null)
                context = applicationContext;
            o_2 reviewManager = new o_2(new ReviewManagerImpl(context));
            ReviewManagerImpl reviewManagerImpl = (ReviewManagerImpl)reviewManager.b;
            ReviewManagerImpl.logger.log(4, "requestInAppReview (%s)", new Object[] { reviewManagerImpl.packageName });
            k_2 taskCompletionSource = new k_2();
            reviewManagerImpl.serviceClient.submit(new ReviewRequestTask(reviewManagerImpl, taskCompletionSource, taskCompletionSource));
            ReviewTask reviewTask = (ReviewTask)taskCompletionSource.a;
            d_2.d(reviewTask, "reviewManager.requestReviewFlow()");
            Uri marketUri = Uri.parse(d_2.i("market://details?id=", fragment.Z().getPackageName()));
            ReviewFlowListener reviewFlowListener = new ReviewFlowListener(reviewManager, fragment, marketUri);
            Executor executor2 = ReviewExecutors.DEFAULT;
            // Registers ReviewFlowListener to receive the request result on
            // ReviewExecutors.DEFAULT.
            reviewTask.listenerQueue.add(new f_2<>(executor2, reviewFlowListener));
            reviewTask.dispatchListeners();
        } else {
            fragment.openUrl();
        }
        // Runs right after the request is submitted, not when the review flow ends.
        fragment.markAsRated();
        dialog.dismiss();
    }
}
