/*
 * Gson wrapper whose JSON key content holds a nested ContentModel.
 */
package net.calsavan.mitimigrood.web.model

import com.google.gson.annotations.SerializedName

class AppModel(
    @SerializedName("content") val contentModel: ContentModel
)
