package app.omid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import config.OmidConstants;

import org.json.JSONObject;

public class OmidBridge {
    public static OmidBridge instance = new OmidBridge();

    /**
     * Loads a javascript: URL that calls omidBridge.methodName only when the page defines
     * window.omidBridge. Null arguments become "", strings starting with "{" go in unquoted, other
     * strings are double-quoted, and other values use toString. For example, ("f", null, 2) gives
     * omidBridge.f("",2).
     */
    public void callBridge(final WebView webView, final String methodName, final Object ... args) {
        if (webView != null) {
            StringBuilder js = new StringBuilder(128);
            js.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            js.append(methodName);
            js.append("(");
            if (args.length > 0) {
                Object arg;
                for (Object a : args) {
                    arg = a;
                    if (arg == null) {
                        js.append('"');
                        js.append('"');
                    } else {
                        if (arg instanceof String) {
                            String stringArg = arg.toString();
                            if (stringArg.startsWith("{")) {
                                js.append(stringArg);
                            } else {
                                js.append('"');
                                js.append(stringArg);
                                js.append('"');
                            }
                        } else {
                            js.append(arg);
                        }
                    }
                    js.append(",");
                }
                // Removes the comma after the last argument.
                js.setLength(js.length() - 1);
            }
            js.append(")}");

            final Handler handler = webView.getHandler();
            final String javascriptUrl = js.toString();

            // loadUrl runs on the WebView's own looper. From other threads the call is posted; it
            // runs directly on that thread or when the view has no handler.
            if (handler != null && (Looper.myLooper() != handler.getLooper())) {
                handler.post(new LoadUrlTask(this, webView, javascriptUrl));
            } else {
                webView.loadUrl(javascriptUrl);
            }

        } else {
            // Without a WebView nothing is sent.
            int logLevel = OmidConstants.logLevel;
        }
    }

    /**
     * Sends a media event of the type defined by <code>type</code>.<br/>
     * If <code>data</code> is not null, its JSON representation will be sent to the webview
     * along with the event type.
     *
     * @param type The event type.
     * @param data A JSON object containing metadata about the event.
     */
    public void sendMediaEvent(final WebView webView, final String type, final JSONObject data) {
        if (data != null) {
            this.callBridge(webView, "publishMediaEvent", type, data);
        } else {
            this.callBridge(webView, "publishMediaEvent", type);
        }
    }
}
