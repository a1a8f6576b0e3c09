/*
 * Gson maps each JSON key through @SerializedName, for example imgs to imageUrls. A missing key
 * leaves the non-null property null at runtime.
 */
package net.calsavan.mitimigrood.web.model

import com.google.gson.annotations.SerializedName

class AddonModel(
    @SerializedName("title") val title: String,
    @SerializedName("author") val author: String,
    @SerializedName("imgs") val imageUrls: List<String>,
    @SerializedName("like") val likes: List<String>,
    @SerializedName("dislike") val dislikes: List<String>,
    @SerializedName("description") val description: String,
    @SerializedName("url") val url: String
)
