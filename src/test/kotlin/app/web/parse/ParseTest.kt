/*
 * Feeds one-post JSON arrays to the two response handlers and checks what reaches their callbacks:
 * the ids from a post list, and addons whose type follows object_type. Both handlers share a
 * parser whose regex matches opening and closing p tags, and parse collects every built addon into
 * one list, so the list's order follows the calls.
 */
package app.web.parse

import app.function.UnaryFunction
import model.Addon
import item.ContentType
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import net.calsavan.mitimigrood.AppTestBase
import repository.PostRepository

class ParseTest : AppTestBase() {
    private val parser = PostContentParser(contentParser = Regex("</?p>"), repository = PostRepository())
    private val addons = mutableListOf<Addon>()

    /**
     * Each post is a list holding one object with id 5 and content.rendered, the given text
     * wrapped as <p>…</p> plus a newline.
     */
    private fun post(content: String) =
        JSONArray().put(JSONObject().put("id", 5).put("content", JSONObject().put("rendered", "<p>$content</p>\n")))

    private fun parse(content: String) = ContentTypeResponseHandler(parser, UnaryFunction<Addon, Unit> { addons.add(it) }).onResponse(post(content))

    @Test
    fun appPostListsThePostIds() {
        val ids = mutableListOf<Int>()
        AppPostsResponseHandler(parser, UnaryFunction<List<Int>, Unit> { ids.addAll(it) }).onResponse(post("""{"posts":[11,21]}"""))
        assertEquals(listOf(11, 21), ids)
        assertEquals("{\"a\":1}\n", parser.removePTag("<p>{\"a\":1}</p>\n"))
    }

    @Test
    fun postsBecomeAddonsAndSkinsByObjectType() {
        parse("""{"object_type":"skin","title":"Knight","author":"Kim","imgs":["i"],"fields":[{"Size":"64"},{"Description":"Armour"}],"url":"u"}""")
        parse("""{"object_type":"skin","title":"Plain","author":"Kim","imgs":[],"fields":[{"Size":"64"}],"url":"u"}""")
        parse("""{"object_type":"game","title":"Farm","author":"Sam","imgs":["i"],"like":["7","1"],"dislike":["2","9"],"description":"Crops","url":"u"}""")
        // A map post builds no addon, so four posts give three.
        parse("""{"object_type":"map","title":"Other"}""")
        assertEquals(3, addons.size)
        val (knight, plain, farm) = addons
        assertEquals(ContentType.SKIN, knight.type)
        assertEquals("Armour", knight.description)
        assertNull(knight.likes)
        // With no Description field the description is expected to be empty, not null.
        assertEquals("", plain.description)
        assertEquals(ContentType.ADDON, farm.type)
        // Likes and dislikes take the first entry of each array, not the larger one: 7 of [7, 1]
        // and 2 of [2, 9].
        assertEquals("7", farm.likes)
        assertEquals("2", farm.dislikes)
        assertTrue(addons.none { it.premium || it.price != 0 })
    }
}
