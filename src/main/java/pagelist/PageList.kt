package pagelist

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import app.ui.util.ViewHelpers
import attachmentstore.PageStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// The link-page sheet's state and view model (written from their callers, app/ui/util/ViewHelpers.kt
// PageListSheet, PageListHeader and PageListStatus): a stack of opened pages, the top one shown.

/** The opened [pages] (the last one on top) and the load [status] of the top one. */
data class PageListState(val pages: List<String> = emptyList(), val status: PageStatus? = null)

class PageListViewModel : ViewModel() {
    private val state = MutableStateFlow(PageListState())
    val pageState: StateFlow<PageListState> = state
    private val actions = MutableStateFlow(false)
    val showActions: StateFlow<Boolean> = actions

    private var appContext: Context? = null

    /** Opens [url] as the first page. */
    fun load(context: Context, url: String) {
        appContext = context.applicationContext
        state.value = PageListState(listOf(url), if (url.isEmpty()) PageStatus.ERROR else PageStatus.DONE)
    }

    /** On resume after a refresh was asked for, the top page loads again. */
    fun onResume(context: Context, isRefreshing: MutableState<Boolean>) {
        if (isRefreshing.value) {
            isRefreshing.value = false
            state.update { it.copy(status = if (it.pages.isEmpty()) PageStatus.EMPTY else PageStatus.DONE) }
        }
    }

    /** Back closes the actions first, then the top page. */
    suspend fun onBackPressed() = if (actions.value) dismissActions() else back()

    fun dismissActions() { actions.value = false }

    fun showActions() { actions.value = true }

    private fun current(): String? = state.value.pages.lastOrNull()

    /** Shares the top page's link through the system's chooser. */
    fun share() {
        val link = current() ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        appContext?.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        dismissActions()
    }

    /** Copies the top page's link. */
    fun copyLink() {
        val link = current() ?: return
        appContext?.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("link", link))
        dismissActions()
    }

    /** Opens [page] on top; a link that isn't http(s) goes to the system. */
    fun openPage(context: Context, page: String) {
        val uri = Uri.parse(page)
        if (uri.scheme == "http" || uri.scheme == "https") {
            state.update { it.copy(pages = it.pages + page, status = PageStatus.DONE) }
        } else {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; it is not opened.
            }
        }
    }

    /** Moves the page at [from] to [to]. */
    suspend fun movePage(from: Int, to: Int) = state.update {
        val pages = it.pages.toMutableList()
        pages.add(to, pages.removeAt(from))
        it.copy(pages = pages)
    }

    /** Closes every page. */
    fun close() = state.update { PageListState() }

    /** Goes back one page; the last one closes. */
    fun back() = state.update { it.copy(pages = it.pages.dropLast(1)) }
}

/** The sheet's body: the header, the opened pages as link rows, and the top page's status. */
@Composable
fun PageListBody(viewModel: PageListViewModel, context: Context, url: String, pageState: State<PageListState>) {
    val state = pageState.value
    Column(Modifier.fillMaxWidth()) {
        ViewHelpers.PageListHeader(state, viewModel)
        for (page in state.pages) {
            ViewHelpers.LinkRow("", "", page, Color.Black, { viewModel.openPage(context, it) }, Modifier)
        }
        ViewHelpers.PageListStatus(state) { viewModel.load(context, url) }
    }
}

/** A load error, with a retry. */
@Composable
fun ErrorView(onRetry: () -> Unit) = Column { Text("Failed to load"); TextButton(onClick = onRetry) { Text("Retry") } }

/** A retry for a failed append. */
@Composable
fun RetryView(onRetry: () -> Unit) = TextButton(onClick = onRetry) { Text("Retry") }
