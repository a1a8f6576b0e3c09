/*
 * Shared dialog cancel listener that sets App.rated to true, so cancelling the dialog marks the
 * app as rated.
 */
package app.review;

import android.content.DialogInterface;


import net.calsavan.mitimigrood.App;
import net.calsavan.mitimigrood.ui.addon.AddonFragment;

public final class AddonCancelListener implements DialogInterface.OnCancelListener {
    public static final AddonCancelListener INSTANCE = new AddonCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        App.rated = true;
    }
}
