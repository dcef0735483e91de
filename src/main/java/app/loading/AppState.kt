/*
 * Process-wide mutable state shared across screens; reading currentMod before it is assigned
 * throws.
 */
package app.loading

import app.model.ModFile
import app.model.ModInfo

internal object AppState {
  var loaded = false
  var modList: List<ModInfo> = listOf()
  lateinit var currentMod: ModInfo
  var currentModFile: ModFile? = null
  var downloadRequested = false
}
