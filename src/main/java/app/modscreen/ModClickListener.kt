/*
 * Routes clicks on the mod screen and the download list. Action 0 reads the clicked Button's
 * caption and runs one step of the mod flow. Download opens the files dialog. Install and check
 * each run LoadingManager's timed progress, and their finish callbacks switch the button to check
 * and then to launch. Launch exports the file. Action 1 returns to the catalog, and any other
 * action passes the click to a DownloadViewHolder.
 */
package app.modscreen

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import app.download.DownloadViewHolder
import app.loading.AppState
import app.loading.LoadingManager
import dev.telnetix.beachlorn.ui.screen.mod.ModFragment
import io.craftium.pink.house.R
import java.io.File

internal class ModClickListener private constructor(private val action: Int, private val target: Any) : View.OnClickListener {
  /**
   * Pass only 0 or 1 here; any other value reaches the holder branch, where casting the fragment
   * fails.
   */
  constructor(fragment: ModFragment, action: Int) : this(action, fragment)

  constructor(holder: DownloadViewHolder) : this(2, holder)

  override fun onClick(clickedView: View?) {
    when (action) {
      0 -> with(target as ModFragment) {
        with(presenter) {
          // The button caption tells which step of the mod flow was requested
          with((clickedView as Button).text as String) {
            when (this) {
              view.appContext().getString(R.string.download) -> view.navController().navigate(R.id.action_modFragment_to_filesDialog)
              // Install and check differ only in the finish callback: install ends by showing the
              // check button, and check ends by showing the launch button.
              view.appContext().getString(R.string.install) -> LoadingManager.imitateLoadingProcess(
                onStart = InstallResetProgressAction(presenter),
                onProgress = InstallSetProgressAction(presenter),
                onFinish = ShowInstallDoneAction(presenter)
              )
              view.appContext().getString(R.string.check) -> LoadingManager.imitateLoadingProcess(
                onStart = ResetProgressAction(presenter),
                onProgress = SetProgressAction(presenter),
                onFinish = ResetViewAction(presenter)
              )
              // currentModFile must be set before this caption can be clicked, or the !! throws.
              // prepareDownloadDir recreates the folder on Android 11+, so the downloaded file is
              // copied into it from the app's files folder before its path is handed on.
              view.appContext().getString(R.string.launch) -> {
                val modName = AppState.currentModFile!!.fileName
                val mcFileDir = prepareDownloadDir()
                // Overwrites a same-named file in the export folder and throws if the download is
                // not in filesDir.
                File(view.appContext().filesDir, modName).copyTo(File(mcFileDir, modName), true)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                  flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                  type = "file/*"
                  // The export path goes unencoded into the import query. NEW_TASK lets
                  // startActivity work even when appContext() is not an Activity.
                  data = Uri.parse("minecraft://?import=$mcFileDir/$modName")
                }

                view.appContext().startActivity(intent)
              }
            }
          }
        }
      }

      1 -> (target as ModFragment).presenter.view.navController().navigate(R.id.action_modFragment_to_catalogFragment)
      else -> with(target as DownloadViewHolder) {
        // Passes the holder's current adapter position to the holder's own onClick.
        onClick(bindingAdapterPosition)
      }
    }
  }
}
