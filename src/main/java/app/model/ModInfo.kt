package app.model

/**
 * One mod of the catalog: the post's title, its description HTML, its featured image (an empty
 * list when the post has none) and its downloadable files.
 */
data class ModInfo(val title: String, val html: String, val images: List<String>, val files: List<ModFile>)
