package errors

import callbacks.LoadErrorListener
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Hands a failed request's error text to the listener.
 */
class VolleyErrorHandler(val listener: LoadErrorListener) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        listener.invoke(error.toString())
    }
}
