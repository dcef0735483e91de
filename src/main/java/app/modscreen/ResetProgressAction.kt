/*
 * Check-run start callback that resets the view's progress to zero.
 */
package app.modscreen

internal class ResetProgressAction(private val installer: ModPresenter) : () -> Unit {
  override fun invoke() {
    installer.view.updateProgress(0)
  }
}
