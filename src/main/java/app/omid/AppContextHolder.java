/*
 * Keeps one shared static holder whose public Context field starts out null.
 */
package app.omid;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {
    /**
     * The application context.
     */
    public Context context = null;

    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder instance = new AppContextHolder();
}
