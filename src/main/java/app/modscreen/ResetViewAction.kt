/*
 * Check-run finish callback that switches the view to the launch button.
 */
package app.modscreen

internal class ResetViewAction(private val installer: ModPresenter) : () -> Unit {
  override fun invoke() = installer.view.showLaunchButton()
}
