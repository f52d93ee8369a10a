/*
 * Routes values from three talk-list flows into TalkListViewModel by caseIndex. A lifecycle start
 * event or a network connection triggers a refresh, and other network events may set a loading
 * state. Each talk list becomes display items in unpinnedTalks and also publishes a pinned count
 * to FlowRegistry. formatTalkTime turns a timestamp into a MessageContent that holds a resource id
 * plus the numbers to format, chosen by how close the time is to now.
 */
package ok.feature.lambda

import android.util.Log
import app.core2.ConnectedState
import app.core2.ProcessState
import app.core2.SessionEvent
import app.core2.StartEvent
import app.flow.FlowRegistry
import app.talk.compose.SwipeAction
import com.ok.intl.feature.im.talk.ui.TalkListItem
import com.ok.intl.feature.im.talk.ui.item.TalkListStandardItemModel
import com.dortefen.service.api.im.WBTalk
import kotlinx.coroutines.flow.FlowCollector
import localization.MessageContent
import ui.state.ErrorState
import ui.state.LoadedState
import ui.state.LoadingState
import java.util.Calendar

// caseIndex 0: app lifecycle, 1: network state, otherwise: talk list updates
class TalkListObserver(val viewModel: TalkListViewModel, val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * emit runs once per collected value in the collecting coroutine, and the branch is fixed for
     * each instance, so one observer serves one kind of flow.
     */
    override suspend fun emit(value: Any?) {
        when(caseIndex){
            0 ->{
                 // Each case casts unchecked, so a flow wired to the wrong caseIndex throws
                 // ClassCastException on its first value. The registry's flow starts at null
                 // until the app's lifecycle emits.
                 val topState = value as ProcessState?
                Log.d("IMTalkListViewModel", "lifecycle = $topState")
                // Only StartEvent refreshes; null and every other process state are just logged.
                if (topState == StartEvent) {
                    viewModel.refresh()
                }
            }
            1 -> {
                val sessionEvent = value as SessionEvent
                Log.d("IMTalkListViewModel", "netWork = $sessionEvent")
                // Only ConnectedState refreshes; any other session event goes to the loading
                // check.
                if (sessionEvent is ConnectedState) {
                    viewModel.refresh()
                } else {
                    // Loading is set only when login has neither loaded nor failed, so a
                    // disconnect after LoadedState or ErrorState leaves that state in place.
                    if (viewModel.loginState.value !is LoadedState && viewModel.loginState.value !is ErrorState) {
                        viewModel.loginState.value = LoadingState(false)
                    }
                }
            }
            else -> {
                val talkList = value as List<WBTalk>
                // The count comes from pinnedTalks' current value, not from talkList; for example,
                // three talks with two pinned give 2.
                var pinnedCount = 0
                viewModel.pinnedTalks.value.forEach {
                   if (it.isPinned) pinnedCount++
                }

                Log.d("IMTalkListViewModel", "updateTalkListPinCount=$pinnedCount")
                // Published under the "TalkListPinCount" key before the items are rebuilt.
                FlowRegistry.emit(pinnedCount, "TalkListPinCount")

                // Replaces unpinnedTalks with one standard item per talk, in the same order, and
                // an empty talkList gives an empty list.
                viewModel.unpinnedTalks.value = talkList.map {
                    // A blank avatar falls back to a fixed image address, and the unread count is
                    // passed as text, so 3 becomes "3".
                    val talkModel = TalkListStandardItemModel(
                        "item_type_talk",
                        it,
                        listOf(SwipeAction.PIN, SwipeAction.MUTE, SwipeAction.DELETE),
                        it.otherUserInfo.avatar.ifBlank { "https://pic1.cdn.example/p1/n_v1bkuymc2tsxlfo5wrgb7a.png" },
                        it.unreadMsgCount.toString(),
                        it.otherUserInfo.name,
                        it.timeStamp.formatTalkTime(),
                        when (val last = it.lastMessage) {
                            // A talk without a last message shows a fixed resource string with
                            // empty text.
                            null -> MessageContent("", 2131820885)
                            else -> when (last.type.ordinal) {
                                // Only ordinal 0 carries the message's own text; the other types
                                // map to fixed resource ids, and ordinals above 5 share the else
                                // id.
                                0 -> MessageContent(last.planText)
                                1 -> MessageContent("", 2131821253)
                                2 -> MessageContent("", 2131820889)
                                3 -> MessageContent("", 2131820882)
                                // For ordinals 4 and 5 the id also depends on whether the current
                                // user sent the message.
                                4 -> if (last.isSentBySelf) MessageContent("", 2131820888) else MessageContent("", 2131820887)
                                5 -> if (last.isSentBySelf) MessageContent("", 2131820884) else MessageContent("", 2131820883)
                                else -> MessageContent("", 2131820886)
                            }
                        },
                        it.postName,
                        it.isMute,
                        it.isPinned
                    )
                    TalkListItem.TalkListStandardItem(talkModel)
                }
            }
        }
    }
}

// Today: hour and minute; this year: month and day; earlier years: month, day and year
private fun Long.formatTalkTime(): MessageContent {
    // Both calendars use the default time zone, so day and year boundaries follow the device's
    // settings.
    val now = Calendar.getInstance()
    val time = Calendar.getInstance()
    time.timeInMillis = this
    // Same day needs both year and day-of-year to match; the same date in another year fails the
    // year check and gets a dated label.
    if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
        // HOUR_OF_DAY runs 0–23, so 9:05 pm passes [21, 5].
        return MessageContent("", 2131820906, listOf(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)))
    }
    val year = time.get(Calendar.YEAR)
    val sameYear = now.get(Calendar.YEAR) == year
    // Calendar.MONTH counts from 0, so adding 1 gives 1–12; March is 2 there and 3 here.
    val month = time.get(Calendar.MONTH) + 1
    val day = time.get(Calendar.DAY_OF_MONTH)
    return if (sameYear) {
        // Each month picks its own resource id, and January (1) takes the else branch.
        val resId = when (month) {
            2 -> 2131820910
            3 -> 2131820914
            4 -> 2131820907
            5 -> 2131820915
            6 -> 2131820913
            7 -> 2131820912
            8 -> 2131820908
            9 -> 2131820918
            10 -> 2131820917
            11 -> 2131820916
            12 -> 2131820909
            else -> 2131820911
        }
        // Within the current year only the day is passed, for example [14].
        MessageContent("", resId, listOf(day))
    } else {
        // Any other year, earlier or later, uses a second set of ids that also take the year.
        val resId = when (month) {
            2 -> 2131820897
            3 -> 2131820901
            4 -> 2131820894
            5 -> 2131820902
            6 -> 2131820900
            7 -> 2131820899
            8 -> 2131820895
            9 -> 2131820905
            10 -> 2131820904
            11 -> 2131820903
            12 -> 2131820896
            else -> 2131820898
        }
        // The day comes before the year in the arguments.
        MessageContent("", resId, listOf(day, year))
    }
}
