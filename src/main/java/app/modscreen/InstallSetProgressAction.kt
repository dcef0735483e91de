/*
 * Install-run progress callback that forwards each percentage to the view.
 */
package app.modscreen

internal class InstallSetProgressAction(private val installer: ModPresenter) : (Int) -> Unit {
  override fun invoke(progress: Int) = installer.view.updateProgress(progress)
}
