/*
 * Holds the JSON rendered string of a content object.
 */
package net.calsavan.mitimigrood.web.model

import com.google.gson.annotations.SerializedName

class ContentModel(
    @SerializedName("rendered") val content: String
)
