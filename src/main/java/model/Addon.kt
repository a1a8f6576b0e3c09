package model

import app.adapter.AdapterBinder
import item.ContentType

/**
 * An addon or skin of the catalogue. Skins have no likes or dislikes.
 */
data class Addon(
    val type: ContentType,
    val price: Int = 0,
    val premium: Boolean = false,
    val title: String,
    val author: String,
    val description: String,
    val url: String,
    val likes: String?,
    val dislikes: String?,
    val images: List<String>
) : AdapterBinder {
    enum class Kind { PAID, FREE }

    val kind: Kind
        get() = if (price > 0) Kind.PAID else Kind.FREE
}
