/*
 * Serializable navigation state whose route list defaults to empty when absent.
 */
package com.dortefen.rn.compose.ui.stats

import kotlinx.serialization.Serializable

@Serializable
data class ReactNavigationState(
    val routes: List<ReactNavigationRoute> = emptyList(),
) {
    /**
     * Puts the route count ahead of the route list itself.
     */
    override fun toString(): String {
        return "ReactNavigationState(routes.size=" + routes.size + ", routes=" + routes + ")"
    }
}
