/*
 * Gson model of a skin entry; fields holds one string-to-string map per JSON object in its array.
 */
package net.calsavan.mitimigrood.web.model

import com.google.gson.annotations.SerializedName

class SkinModel(
    @SerializedName("title") val title: String,
    @SerializedName("author") val author: String,
    @SerializedName("imgs") val imageUrls: List<String>,
    @SerializedName("fields") val fields: List<Map<String, String>>,
    @SerializedName("url") val url: String
)
