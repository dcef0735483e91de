/*
 * Reports how a mod download ended: an IOException shows the loading-error message, while
 * onDismiss, called after success, restores the install button.
 */
package app.modscreen

import app.error.ErrorListener
import app.error.LoadError
import io.craftium.pink.house.R

internal class LoadErrorHandler(private val installer: ModPresenter) : ErrorListener {
  override fun onError(error: LoadError) {
    installer.view.showMessage(installer.view.appContext().getString(R.string.loading_error))
  }

  override fun onDismiss() = installer.view.showInstallButton()
}
