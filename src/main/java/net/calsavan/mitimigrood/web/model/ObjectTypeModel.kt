/*
 * Reads only the object_type key; Gson ignores all other keys.
 */
package net.calsavan.mitimigrood.web.model

import com.google.gson.annotations.SerializedName

class ObjectTypeModel(
    @SerializedName("object_type") val objectType: String,
)
