/*
 * Supplies the Context used here for strings, files and starting activities.
 */
package app.provider

import android.content.Context

internal interface ContextProvider {
  fun appContext(): Context
}
