/*
 * Renders one of four screen bodies chosen by kind. The four untyped constructor slots are reused,
 * and each kind casts them to different types. invoke wraps Content in a composable lambda and
 * runs it on the Composer that arrives as the second argument, while p1 carries per-call data such
 * as scaffold padding. Kind 0 draws a swipe action for a talk row, and kind 1 draws the home page
 * over a gradient header. Kind 2 and the default each build a LazyColumn and, while a shared
 * boolean state is true, a dialog whose callbacks are remembered so recomposition reuses them.
 */
package app.talk.compose

import account.profile.edit.CityDataSource
import account.profile.edit.CityPickerState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.CallbackAction
import app.chat.compose.ChatComposeHelpers
import app.coroutine.internal.CoroutineContextHolder
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.dialog.actions.DialogAction
import app.dialog.dismiss.DismissAction
import ok.feature.lambda.TalkListHandler as LambdaDispatcher
import app.dispatch.ListContentLambda
import app.file.pages.MapPageComposables
import app.home.HomeTabsViewModel
import app.lists.ItemsContentLambda
import app.screen.ScreenStateHolder
import app.dispatch5.TouchControl
import app.widgets.MessageDialogs
import com.ok.intl.feature.im.talk.ui.TalkListItem
import com.ok.intl.login.settings.account.SupportParams
import ui.state.UiState

/**
 * Screen content lambda. Dispatches on [kind] to one of the composable bodies.
 */
class ScreenContentLambda(
    val item: Any?,
    val mode: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The cast to (Composer, Int) -> Unit lets a composable lambda be called from this
     * non-composable override. The 1 is its changed-flags argument, and a p2 that is not a
     * Composer throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = (@androidx.compose.runtime.Composable { Content(p1, p2, p3) } as (androidx.compose.runtime.Composer, Int) -> Unit)(p2 as androidx.compose.runtime.Composer, 1)
    @androidx.compose.runtime.Composable fun Content(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Each cast assumes the slots were filled in kind 0's order. Constructing with a
                // mismatched kind throws ClassCastException at first composition.
                val wbTalk = (item as TalkListItem).talk
                val control = mode as SwipeAction
                val onPin = extra as LambdaDispatcher
                val touchControl = state as TouchControl
                // Branches on the SwipeAction constant's declaration position: the first shows the
                // mute toggle, the second the pin toggle and the third delete. Any later constant
                // renders nothing.
                when (control.ordinal) {
                    0 -> {
                        val isMute = wbTalk.isMute
                        // Keying remember on all three inputs keeps one callback instance across
                        // recompositions and rebuilds it only when the talk, touch control or
                        // handler changes.
                        val onToggle = remember(touchControl, wbTalk, onPin) {
                            TalkActionLambda(touchControl, wbTalk, onPin, 0)
                        }
                        TalkListComposables.MuteToggleAction(isMute, onToggle)
                    }
                    1 -> {
                        val isPinned = wbTalk.isPinned
                        val onToggle = remember(touchControl, wbTalk, onPin) {
                            TalkActionLambda(touchControl, wbTalk, onPin, 1)
                        }
                        TalkListComposables.PinToggleAction(isPinned, onToggle)
                    }
                    2 -> {
                        val onDelete = remember(touchControl, onPin, wbTalk) {
                            // Delete uses a different TalkActionLambda constructor from mute and
                            // pin, with the handler before the talk and no numeric selector.
                            TalkActionLambda(touchControl, onPin, wbTalk)
                        }
                        TalkListComposables.DeleteSwipeAction(onDelete)
                    }
                    else -> {}
                }
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val uiState = item as MutableState<UiState>
                val tabsViewModel = mode as HomeTabsViewModel
                val screenStateHolder = state as ScreenStateHolder
                val listState = extra as LazyListState
                // While the state is a LoadingState the top padding is 0, so loading content
                // reaches the top edge. Otherwise the scaffold's top inset is applied.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF0F1F7))
                        .padding(
                            top = if (uiState.value is ui.state.LoadingState) 0.dp
                                  else paddingValues.calculateTopPadding()
                        )
                ) {
                    // Gradient header drawn behind the page content
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .background(Brush.verticalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFF0F1F7))))
                    )
                    // The page column is composed after the header in the same Box, so it is drawn
                    // over the 100dp gradient rather than below it.
                    MapPageComposables.ColumnLayoutFactory(tabsViewModel, screenStateHolder, null, listState)
                }
            }
            2 -> {
                val paddingValues = p1 as PaddingValues
                val guestViewModel = item as CoroutineContextHolder
                val hasEffectRun = mode as MutableState<Boolean>
                val dataSource = state as CityPickerState
                val showDialog = extra as MutableState<Boolean>
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    content = remember(guestViewModel, hasEffectRun, dataSource) {
                        ListContentLambda(guestViewModel, dataSource, hasEffectRun, 18)
                    },
                )
                // The dialog exists only while showDialog is true. Both actions receive that same
                // MutableState object.
                if (showDialog.value) {
                    // Keyed only on the view model, so the showDialog captured at first creation
                    // stays in use while the view model is unchanged.
                    val onDismiss = remember(guestViewModel) { DismissAction(showDialog, guestViewModel, 4) }
                    val onConfirm = remember(guestViewModel, dataSource) {
                        DialogAction(showDialog, guestViewModel, dataSource, 10)
                    }
                    ChatComposeHelpers.ScreenScaffold(onDismiss, onConfirm)
                }
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val loginViewModel = item as CoroutineContextHolder
                // supportParams may be null. That affects only the e-mail text and the key of the
                // list body.
                val supportParams = mode as SupportParams?
                val showDialog = state as MutableState<Boolean>
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    content = remember(loginViewModel, supportParams) {
                        ItemsContentLambda(24, loginViewModel, supportParams)
                    },
                )
                if (showDialog.value) {
                    val confirmText = stringResource(2131820575)
                    // If either supportParams or its email is null, the highlighted span is empty.
                    // The message then shows only two spaces between the fixed texts.
                    val dialogMessage = supportParams?.email ?: ""
                    // Message text with the support e-mail highlighted in a second color
                    val message = buildAnnotatedString {
                        withStyle(
                            SpanStyle(color = colorResource(2131099715), fontSize = 16.sp, fontWeight = FontWeight.W500)
                        ) {
                            append(stringResource(2131820577))
                        }
                        withStyle(
                            SpanStyle(color = colorResource(2131099730), fontSize = 16.sp, fontWeight = FontWeight.W500)
                        ) {
                            // The surrounding spaces separate the e-mail from the neighbouring
                            // sentence parts, because append inserts no separators of its own.
                            append(" $dialogMessage ")
                        }
                        withStyle(
                            SpanStyle(color = colorResource(2131099715), fontSize = 16.sp, fontWeight = FontWeight.W500)
                        ) {
                            append(stringResource(2131820578))
                        }
                    }
                    // Remembered with no keys, this action and onDismissRequest are created once
                    // and kept for the life of this slot, whatever state changes.
                    val closeIcon = DialogCloseIcon(remember { CallbackAction(25) }, false)
                    val firstButton = DialogButton(
                        stringResource(2131821175),
                        remember(loginViewModel) { DismissAction(showDialog, loginViewModel, 6) },
                    )
                    // extra is cast only inside the dialog branch, so in this kind a wrong type
                    // surfaces only once the dialog is shown.
                    val cityDataSource = extra as CityDataSource
                    val secondButton = DialogButton(
                        stringResource(2131821279),
                        remember(loginViewModel, cityDataSource) {
                            // Keyed on the view model and city source, but not showDialog, so a
                            // new state object under the same keys keeps the earlier action.
                            DialogAction(showDialog, loginViewModel, cityDataSource, 11)
                        },
                    )
                    val onDismissRequest = remember { CallbackAction(26) }
                    // The first string is the title and the styled three-part text is the message.
                    // The dismiss-backed button is primary and the DialogAction-backed button is
                    // secondary.
                    MessageDialogs.MessageDialog(
                        title = confirmText,
                        message = message,
                        onDismissRequest = onDismissRequest,
                        primaryButton = firstButton,
                        secondaryButton = secondButton,
                        closeIcon = closeIcon,
                    )
                }
            }
        }
    }
}
