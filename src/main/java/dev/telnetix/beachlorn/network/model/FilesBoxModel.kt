/*
 * Gson maps the download_files JSON array into this list of FileModel entries.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class FilesBoxModel(
    @SerializedName("download_files") val files: List<FileModel>
)
