/*
 * Click handler for the review dialog. It closes the dialog, then has the fragment mark itself
 * rated and open its URL.
 */
package app.review;

import android.app.AlertDialog;
import android.view.View;


import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final AddonFragment fragment;

    public DismissClickListener(AlertDialog dialog, AddonFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = DismissClickListener.this.dialog;
        AddonFragment fragment = DismissClickListener.this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Calling cancel rather than dismiss also fires the dialog's cancel listener, if one is
        // set.
        dialog.cancel();
        fragment.markAsRated();
        fragment.openUrl();
    }
}
