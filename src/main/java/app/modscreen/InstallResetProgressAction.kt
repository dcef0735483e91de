/*
 * Install-run start callback that resets the view's progress to zero.
 */
package app.modscreen

internal class InstallResetProgressAction(private val installer: ModPresenter) : () -> Unit {
  override fun invoke() {
    installer.view.updateProgress(0)
  }
}
