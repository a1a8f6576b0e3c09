package app.web.parse

import android.content.Context
import app.function.UnaryFunction
import com.android.volley.Response
import model.Addon
import repository.PostRepository

/**
 * Loads the catalogue's posts; each post's rendered content is JSON wrapped in paragraph tags.
 */
class PostContentParser(contentParser: Regex, val repository: PostRepository) {
    /** Matches the paragraph tags around a post's content. */
    @JvmField val pTagFilter: Regex = contentParser

    fun removePTag(content: String): String = pTagFilter.replace(content, "")

    fun loadPosts(
        context: Context,
        postIds: List<Int>,
        errorListener: Response.ErrorListener,
        onFinish: UnaryFunction<Addon, Unit>
    ) {
        for (postId in postIds) {
            repository.loadPost(context, postId, ContentTypeResponseHandler(this, onFinish), errorListener)
        }
    }
}
