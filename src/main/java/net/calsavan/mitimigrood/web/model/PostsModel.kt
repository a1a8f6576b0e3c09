/*
 * Gson model of a JSON posts array, read as integers.
 */
package net.calsavan.mitimigrood.web.model

import com.google.gson.annotations.SerializedName

class PostsModel(
    @SerializedName("posts") val posts: List<Int>
)
