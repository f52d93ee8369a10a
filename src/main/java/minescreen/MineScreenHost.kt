package minescreen

import app.mine.net.MineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The Mine screen as its banner click (ActionDispatcher kind 1) reads it: the screen's view model. */
class MineScreenHost(val viewModel: MineViewModel)

/** The Mine clicks' report scope, apart from the view model's, so leaving the screen does not cancel a report. */
object MineClickTracker {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
