/*
 * Handles the mod screen's file work: it downloads the chosen mod file into the app's files folder
 * with live percent, and prepares the export folder. The download runs under a Job kept in a field
 * so that cancelDownloads can stop it. Results reach the view through updateProgress and
 * LoadErrorHandler.
 */
package app.modscreen

import android.os.Build
import android.os.Environment
import app.error.LoadError
import app.loading.AppState
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

internal class ModPresenter(val view: ModView) {
  /**
   * Replaced on every downloadModFile call, so cancelDownloads reaches only the latest download.
   */
  private var downloads: CompletableJob = Job()

  /**
   * Downloads AppState.currentModFile into the app's files folder under its fileName, showing the
   * percent; LoadErrorHandler tells the view how it ended.
   */
  fun downloadModFile() {
    // With no selected file, nothing starts and the view gets no callback.
    val modFile = AppState.currentModFile ?: return
    val target = File(view.appContext().filesDir, modFile.fileName)
    val listener = LoadErrorHandler(this)

    downloads = Job()
    CoroutineScope(Dispatchers.Main + downloads).launch {
      try {
        withContext(Dispatchers.IO) {
          val connection = URL(modFile.url).openConnection()
          val total = connection.contentLengthLong
          connection.getInputStream().use { input ->
            target.outputStream().use { output ->
              val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
              var done = 0L
              while (true) {
                // Stops the copy between reads when the download is cancelled; the
                // CancellationException is not an IOException, so neither handler callback runs.
                ensureActive()
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                done += read
                // total is -1 when the length is unknown, and then no percent is sent. For
                // example, 500000 of 2000000 bytes gives 25; multiplying as Long avoids overflow.
                if (total > 0) withContext(Dispatchers.Main) { view.updateProgress((done * 100 / total).toInt()) }
              }
            }
          }
        }
      } catch (error: IOException) {
        listener.onError(LoadError(error))
        return@launch
      }
      listener.onDismiss()
    }
  }

  fun cancelDownloads() = downloads.cancel()

  fun prepareDownloadDir(): String {
    val filesDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    } else view.appContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
    // On Android 11+ a freshly emptied "downloads" folder hidden from media scans is used
    val downloadDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val downloadsPath = File(filesDir, "downloads")

      if (downloadsPath.exists()) downloadsPath.deleteRecursively()

      downloadsPath.mkdir()

      downloadsPath.path.also {
        File(downloadsPath, ".nomedia").createNewFile()
      }
    } else filesDir

    return downloadDir
  }
}
