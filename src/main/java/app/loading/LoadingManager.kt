package app.loading

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object LoadingManager {
  var scope: CompletableJob = Job()
    private set
  private var progress = 0
  private val delayRange = 4500L..6500L
  private val progressRange = 35..70
  private val validRange = 1..99

  // Fakes a progress run: advances in equal steps until 100, then reports completion
  fun imitateLoadingProcess(
    totalDelay: Long = delayRange.random(),
    count: Int = progressRange.random(),
    onStart: () -> Unit = {},
    onProgress: (Int) -> Unit = {},
    onFinish: () -> Unit = {}
  ) {
    // count stays below 100 so delta is at least 1. At 100/count = 0 the loop would never reach
    // 100.
    if (count in validRange) {
      onStart()

      progress = 0
      // Each run gets a new Job; the earlier run is cancelled so only one moves the progress.
      scope.cancel()
      scope = Job()

      // For example, 5000 ms and count 50 give 100 ms steps of 2, which reach 100 after 50 steps.
      // For count 3 the steps are 33, giving 33, 66, 99 and then 132.
      val delay = totalDelay / count
      val delta = 100 / count

      CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
        while (true) {
          if (progress >= 100) {
            // Callbacks touch views, so they are switched to Main.
            withContext(Dispatchers.Main) { onFinish() }

            break
          }

          if (delay > 0) delay(delay)

          progress += delta
          withContext(Dispatchers.Main) { onProgress(progress) }
        }
      }
    }
  }
}
