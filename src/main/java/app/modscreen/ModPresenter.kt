package app.modscreen

import android.os.Build
import android.os.Environment
import java.io.File

internal class ModPresenter(val view: ModView) {
  /**
   * Returns the path where the mod file is looked up. getExternalFilesDir gives null when external
   * storage is unavailable, and the !! then throws.
   */
  fun prepareDownloadDir(): String {
    val filesDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

      baseDir.path
    } else view.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
    // On Android 11+ a freshly emptied "downloads" folder hidden from media scans is used
    val downloadDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val downloadsPath = File(filesDir, "downloads")

      // Anything already in the folder is removed before the folder is recreated.
      if (downloadsPath.exists()) downloadsPath.deleteRecursively()

      downloadsPath.mkdir()

      downloadsPath.path.also {
        File(downloadsPath, ".nomedia").createNewFile()
      }
    } else filesDir

    return downloadDir
  }
}
