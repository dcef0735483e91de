package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson target for one entry of "download_files": the file's name and address.
 */
class FileModel(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String
)
