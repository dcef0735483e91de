package app.modscreen

import androidx.lifecycle.Observer
import dev.telnetix.beachlorn.ui.screen.mod.DownloadState
import dev.telnetix.beachlorn.ui.screen.mod.ModFragment

/**
 * Starts the download of the chosen file once the files dialog hands back a true DOWNLOAD_TAG.
 */
internal class DownloadObserver(private val fragment: ModFragment) : Observer<DownloadState?> {
  override fun onChanged(value: DownloadState?) {
    // Null and false start nothing; only true starts the download.
    if (value == true) fragment.presenter.downloadModFile()
  }
}
