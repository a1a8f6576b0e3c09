/*
 * Captures at construction a ViewWrapper around the view, the view's class name, a partner and a
 * content id, all final.
 */
package app.omid;

import android.view.View;

import adsession.OmidPartner;
import views.ViewWrapper;

public class ViewTrackingContext {

    public final ViewWrapper viewWrapper;

    public final OmidPartner partner;

    public final String viewClassName;

    public final String contentId;

    public ViewTrackingContext(final View view, final OmidPartner partner, final String contentId) {
        viewWrapper = new ViewWrapper(view);
        // Yields null for anonymous or local view classes.
        viewClassName = view.getClass().getCanonicalName();
        this.partner = partner;
        this.contentId = contentId;
    }
}
