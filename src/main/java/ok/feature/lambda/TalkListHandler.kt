/*
 * Handles one-argument callbacks for the talk list; kind chooses how the argument is read. For
 * kind 0 it is a list index, and a page-show event is logged for the unpinned talk at that
 * position. For any other kind it is a ComposeCallbackBase action forwarded to the shared
 * view-model: opening a talk, toggling mute or pin, raising a delete confirmation, or logging a
 * swipe-guide event.
 */
package ok.feature.lambda

import androidx.lifecycle.viewModelScope
import app.dialog3.DialogState
import app.talk.compose.ComposeCallbackBase
import app.talk.compose.OnClickItem
import app.talk.compose.OnDelete
import app.talk.compose.OnPinned
import app.talk.compose.OnPinnedCancel
import app.talk.compose.OnSilence
import app.talk.compose.OnSilenceCancel
import app.talk.compose.SwipeBoxShow
import kotlinx.coroutines.launch
import localization.MessageContent

/**
 * One viewModel serves every call; kind is fixed at construction, and any value other than 0 takes
 * the action branch.
 */
class TalkListHandler(
    @JvmField val viewModel: TalkListViewModel,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it:Any?) { when (kind) { 0->{
                val index = it as Int
                val vm = viewModel
                // Indices outside 0 until size are ignored rather than throwing, though a non-Int
                // argument fails the cast before this check.
                if (index >= 0 && index < vm.unpinnedTalks.value.size) {
                    val item = vm.unpinnedTalks.value[index]
                    vm.analytics.showPage(
                        talkId = item.talk.talkId,
                        postId = item.talk.postId,
                        unreadNumber = item.talk.unreadMsgCount.toString(),
                        isPinned = item.talk.isPinned,
                        isMuted = item.talk.isMute,
                        isBanned = item.talk.isBanned
                    )
                }
            }
            else -> {
                val vm = viewModel
                val action = it as ComposeCallbackBase
                // A non-ComposeCallbackBase argument fails the cast above, and an action of a type
                // not listed here matches no branch and does nothing.
                when (action) {
                    is OnClickItem -> {
                        val talk = action.talk
                        // launch returns without waiting, so closePage is logged while
                        // openDetailRoute may still be pending.
                        vm.viewModelScope.launch {
                            vm.openDetailRoute(talk)
                        }
                        vm.analytics.closePage(
                            talkId = talk.talkId,
                            postId = talk.postId,
                            unreadNumber = talk.unreadMsgCount.toString(),
                            isPinned = talk.isPinned,
                            isMuted = talk.isMute,
                            isBanned = talk.isBanned
                        )
                    }
                    is OnSilence -> {
                        // Silence and pin actions call setMute or setPin with true, and their
                        // Cancel counterparts call them with false.
                        vm.setMute(action.talk, true)
                    }

                    is OnSilenceCancel -> {
                        vm.setMute(action.talk, false)
                    }

                    is OnPinned -> {
                        vm.setPin(action.talk, true)
                    }

                    is OnPinnedCancel -> {
                        vm.setPin(action.talk, false)
                    }

                    is OnDelete -> {
                        val talk = action.talk
                        // deleteTalk is only wrapped in confirm here and runs only if something
                        // invokes confirm; dismiss calls dismissDialog.
                        val confirm = {
                            vm.deleteTalk(talk)
                        }
                        val dismiss = {
                            vm.dismissDialog()
                        }
                        // Storing this DialogState in mutableState hands both callbacks, plus four
                        // MessageContent values built from empty strings and resource numbers, to
                        // whatever observes that state.
                        vm.mutableState.value = DialogState(
                            MessageContent("", 2131821259),
                            MessageContent("", 2131821257),
                            MessageContent("", 2131821307),
                            MessageContent("", 2131821322),
                            confirm,
                            dismiss,
                        )
                    }

                    is SwipeBoxShow -> {
                        // Arguments are passed by position, so their order must follow guideShow's
                        // parameter list.
                        vm.analytics.guideShow(
                            action.talk.talkId,
                            action.talk.postId,
                            action.talk.unreadMsgCount.toString(),
                            action.talk.isMute,
                            action.talk.isBanned,
                            action.talk.isPinned
                        )
                    }
                }
            }
        }
    }
}
