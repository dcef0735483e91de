/*
 * Gson fills this from a JSON object's rendered field as the description text.
 */
package dev.telnetix.beachlorn.network.model

import com.google.gson.annotations.SerializedName

class DescriptionModel(
    @SerializedName("rendered") val description: String
)
