/*
 * Gson maps one mod JSON object here, with its title, content and meta_box objects going into
 * nested model classes beside the id and image URL.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class ModModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val titleModel: TitleModel,
    @SerializedName("content") val descriptionModel: DescriptionModel,
    @SerializedName("jetpack_featured_media_url") val imageUrl: String,
    @SerializedName("meta_box") val filesBoxModel: FilesBoxModel
)
