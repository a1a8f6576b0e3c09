/*
 * Runnable that loads a stored URL into a stored WebView. OmidBridge posts it to the WebView's
 * handler when called from another thread.
 */
package app.omid;

import android.webkit.WebView;

public class LoadUrlTask implements Runnable {
    public final WebView webView;
    public final String url;

    public LoadUrlTask(OmidBridge bridge, final WebView webView, final String url) {
        this.webView = webView;
        this.url = url;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        this.webView.loadUrl(this.url);
    }
}
