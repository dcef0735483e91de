/*
 * The mod screen's display contract, used by the presenter and click actions, including context
 * and navigation access.
 */
package app.modscreen

import app.model.ModInfo
import app.provider.ContextProvider
import app.provider.NavControllerProvider

internal interface ModView : ContextProvider, NavControllerProvider {
  fun showMessage(message: String)
  fun showInstallButton()
  fun updateProgress(progress: Int)
  fun showLaunchButton()
  fun showModInfo(modInfo: ModInfo)
  fun showCheckButton()
}
