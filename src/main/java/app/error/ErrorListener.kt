package app.error

/**
 * Told how a load ended: onError when it failed, onDismiss when it is done.
 */
internal interface ErrorListener {
  fun onError(error: LoadError)
  fun onDismiss()
}
