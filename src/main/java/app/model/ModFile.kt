package app.model

/**
 * One downloadable file of a mod: the name it is saved under and its address.
 */
data class ModFile(val fileName: String, val url: String)
