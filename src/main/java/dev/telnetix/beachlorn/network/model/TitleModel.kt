/*
 * Gson fills this from a JSON object's rendered field as the title text.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class TitleModel(
    @SerializedName("rendered") val title: String
)
