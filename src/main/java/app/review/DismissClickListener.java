package app.review;

import android.app.AlertDialog;
import android.view.View;

import addon.Addon;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import app.collections.d_2;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final AddonFragment fragment;

    public DismissClickListener(AlertDialog dialog, AddonFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * Cancels the dialog first, then marks the fragment rated and opens the URL. cancel() also
     * fires any cancel listener set on the dialog.
     */
    @Override
    public final void onClick(View view) {
        AlertDialog dialog = DismissClickListener.this.dialog;
        AddonFragment fragment = DismissClickListener.this.fragment;
        Addon companion = AddonFragment.Companion;
        d_2.e(fragment, "this$0");
        dialog.cancel();
        fragment.markAsRated();
        fragment.openUrl();
    }
}
