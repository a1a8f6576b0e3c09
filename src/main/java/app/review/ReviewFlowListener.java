package app.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.fragment.app.n_2;

import addon.Addon;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import inappreview.ReviewResultReceiver;

import n5.a_2;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import p5.k_2;

import tasks.ReviewTask;

import app.collections.d_2;

import z1.o_2;

public final class ReviewFlowListener {
    public final o_2 reviewManager;

    public final AddonFragment fragment;

    public final Uri marketUri;

    /**
     * On success, starts PlayCoreDialogWrapperActivity with the review info's confirmation intent
     * and a result receiver on the manager's handler. On failure, opens the market URI, and if no
     * app handles it, the Play Store web page.
     */
    public final void onReviewTaskComplete(ReviewTask result) {
        o_2 reviewManager = this.reviewManager;
        n_2 fragment = this.fragment;
        Uri marketUri = this.marketUri;
        Addon companion = AddonFragment.Companion;
        d_2.e(reviewManager, "$reviewManager");
        d_2.e(fragment, "this$0");
        d_2.e(result, "task");
        if (result.isSuccessful()) {
            Activity activity = fragment.Z();
            a_2 reviewInfo = (a_2) result.getResult();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.d());
            k_2 taskCompletionSource = new k_2();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler)reviewManager.c, taskCompletionSource));
            activity.startActivity(intent);
            ReviewTask completionAction = (ReviewTask)taskCompletionSource.a;
            return;
        }
        // Each ActivityNotFoundException is swallowed so a missing handler falls through to the
        // next option. If neither option resolves, nothing happens.
        try {
            fragment.Z().startActivity(new Intent("android.intent.action.VIEW", marketUri));
            return;
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
        try {
            fragment.Z().startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(d_2.i("https://play.google.com/store/apps/details?id=", fragment.Z().getPackageName()))));
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }

    public ReviewFlowListener(o_2 reviewManager, AddonFragment fragment, Uri marketUri) {
        this.reviewManager = reviewManager;
        this.fragment = fragment;
        this.marketUri = marketUri;
    }
}
