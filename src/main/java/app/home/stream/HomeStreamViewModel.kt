/*
 * Turns stream card events into actions and analytics reports. handleEvent branches on the
 * ScrollEvent subtype: card clicks and favourite toggles launch work in viewModelScope, while
 * click, exposure and slide reports launch on the logger's own scope. handleItemClick adapts
 * section payloads onto handleEvent with the scene "toppicks". The logger's expanded flag is state
 * shared across calls that limits the slide report.
 */
package app.home.stream

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connect.EventEmitterViewModel
import app.home.analytics.HomeStreamLogger
import app.home.analytics.RecommendClickReport
import app.home.analytics.RecommendShowReport
import app.home.analytics.RecommendSlideReport
import app.home.tracking.HomeStreamTracker
import com.ok.intl.feature.main.screen.home.ui.stream.ItemActionHandler
import kotlinx.coroutines.launch

class HomeStreamViewModel(
    emitter: EventEmitterViewModel,
    application: Application,
) : ViewModel() {
    val repository = emitter

    val tracker = HomeStreamTracker(viewModelScope)

    val analytics = HomeStreamLogger(viewModelScope)

    init {
        // ProfileViewModel(this) is the coroutine block itself, so it starts once at construction
        // and is cancelled with viewModelScope.
        viewModelScope.launch(block = ProfileViewModel(this))
    }

    /**
     * A home stream row's card event (HomeStreamSection's action): a card's click, favourite or
     * exposure is handled as a top-picks event; anything else (an action string) goes to the
     * section's own [event].
     */
    fun handleItemClick(payload: Any?, event: (String) -> Unit) {
        // A null payload is dropped; a non-event payload such as the string "share" reaches event
        // as "share".
        if (payload is ScrollEvent) handleEvent("toppicks", payload) else if (payload != null) event(payload.toString())
    }

    fun handleEvent(scene: String, event: ScrollEvent) {
        when (event) {
            is ClickCard -> {
                val item = event.item
                viewModelScope.launch { ItemActionHandler(item) }
                // The scene string becomes requestId, so a click reported from the waterfall card
                // carries "recommend".
                analytics.scope.launch {
                    analytics.RecommendClickReport(
                        index = event.index,
                        item = item,
                        requestId = scene
                    )
                }
            }

            is OnItemExpose -> {
                analytics.scope.launch {
                    analytics.RecommendShowReport(
                        index = event.index,
                        item = event.item,
                        requestId = scene
                    )
                }
            }

            is OnScroll -> {
                // The slide report is sent only once, on the first forward scroll.
                if (event.offset > 0f && !analytics.expanded) {
                    analytics.scope.launch { analytics.RecommendSlideReport() }
                    // Set right after launching, not after the report finishes, so a second scroll
                    // with offset 5f already finds expanded true; offsets of zero or below never
                    // count.
                    analytics.expanded = true
                }
            }

            is ClickFavorite -> {
                // The scene is passed as tabKey, and the view model itself is handed over so the
                // toggle can reach it.
                viewModelScope.launch(
                    block = FavoriteToggleLambda(
                        item = event.item,
                        viewModel = this,
                        position = event.index,
                        tabKey = scene,
                    )
                )
            }
        }
    }
}
