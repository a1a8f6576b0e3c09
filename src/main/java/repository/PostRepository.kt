/*
 * Builds the single-post URL from baseUrl and sends a JSON array GET through one Volley queue,
 * which is created on first use from the application context and reused afterwards.
 */
package repository

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray

/**
 * Requests single posts from the posts server at [baseUrl].
 */
class PostRepository {
    /**
     * Must be set before the first loadPost, or reading it throws; "posts" is appended directly,
     * so it needs its trailing slash.
     */
    lateinit var baseUrl: String
    private var queue: RequestQueue? = null

    fun loadPost(
        context: Context,
        postId: Int,
        listener: Response.Listener<JSONArray>,
        errorListener: Response.ErrorListener
    ) {
        // For a baseUrl ending in "/" and postId 7, the URL ends in "/posts?include=7", and the
        // answer is read as a JSON array.
        val url = String.format("%sposts?include=%s", baseUrl, postId)
        // Using the application context keeps the shared queue from holding on to an activity.
        val requestQueue = queue ?: Volley.newRequestQueue(context.applicationContext).also { queue = it }
        requestQueue.add(JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener))
    }
}
