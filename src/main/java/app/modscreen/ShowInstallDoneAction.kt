/*
 * Install-run finish callback that switches the view to the check button.
 */
package app.modscreen

internal class ShowInstallDoneAction(private val installer: ModPresenter) : () -> Unit {
  override fun invoke() {
    installer.view.showCheckButton()
  }
}
