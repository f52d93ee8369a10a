@file:Suppress("UnusedReceiverParameter")

package app.chat.startup

import androidx.compose.runtime.Composer
import app.badge.StateValue
import app.chat.ui.ComposeUtils
import app.status.Idle
import app.status.StatusController

// Names ComposableScreenLambda's kinds 1 and 4 call that the tree holds nowhere, written from the calls.

/** Kind 1: the status is showing (loading or a result), not idle. */
internal fun StatusController.isActive(): Boolean = state.value != Idle

/** Kind 4's side badge; its body is not in the tree: draws nothing ([onClick] the card's click). */
fun ComposeUtils.SideBadge(state: StateValue, onClick: () -> Unit, composer: Composer, changed: Int) {}
