package app.loading

import androidx.lifecycle.MutableLiveData
import dev.telnetix.beachlorn.ui.screen.mod.DownloadState

internal object AppController {
  /**
   * Null until a state is posted. DownloadObserver acts only on a true value.
   */
  val DOWNLOAD_STATE = MutableLiveData<DownloadState?>()

  // Runs the splash's loading run and marks the app loaded before handing on its end
  fun load(progress: (Int) -> Unit, finish: () -> Unit) {
    LoadingManager.imitateLoadingProcess(onProgress = progress, onFinish = {
      AppState.loaded = true
      finish()
    })
  }
}
