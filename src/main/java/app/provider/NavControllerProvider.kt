/*
 * Supplies the NavController that the mod screen's click handling navigates with.
 */
package app.provider

import androidx.navigation.NavController

internal interface NavControllerProvider {
  fun navController(): NavController
}
