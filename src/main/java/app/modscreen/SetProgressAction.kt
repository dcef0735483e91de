/*
 * Check-run progress callback that forwards each percentage to the view.
 */
package app.modscreen

internal class SetProgressAction(private val installer: ModPresenter) : (Int) -> Unit {
  override fun invoke(progress: Int) = installer.view.updateProgress(progress)
}
