package views;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a tracked view without keeping it alive.
 */
public class ViewWrapper extends WeakReference<View> {
    public ViewWrapper(View view) {
        super(view);
    }
}
