/*
 * Packs many small callbacks into one function object. The constructor fixes an integer case and
 * two captured values, and each call to invoke casts its single input and both captures to the
 * types that case expects, then runs that case's logic. The cases cover list callbacks,
 * home-stream and waterfall events, location results, lifecycle observer registration,
 * chat-connection state handling and its state-machine table, picker results, focus, login
 * tracking, list building and profile upload. Any case index outside 0 to 26, including the 27 set
 * by the secondary constructor, goes to the else branch, which applies a captured function to a
 * repository's mapper. The values are cast without checks, so each case must be paired with
 * matching captures, or invoke throws ClassCastException when it runs.
 */
package app.dispatch9

import account.profile.edit.EditProfileViewModel
import account.profile.edit.PhoneInputLogger
import account.profile.edit.StickyHeaderContent
import account.profile.edit.SupportItemContent
import account.profile.edit.UploadSuccessAction
import app.analytics3.MineViewModel
import app.animation.ComposableLambda
import auth.state.EmailVerificationState
import app.annotations.ChatChannelRepository
import chat.connection.ChatStateHolder
import chat.connection.StateSource
import app.chat.dialog.CommonPageOpener
import app.chat.dialog.CountryViewModel
import app.chat.dialog.RegionCloseTracker
import app.chat.dialog.RegionWaitAction
import app.chat.error.ChatErrorCode
import app.chat.machine.ConnectionState
import app.chat.machine.DisconnectedState
import app.chat.machine.EntryAction
import app.chat.machine.ErrorResponse
import app.chat.machine.ErrorResult
import app.chat.machine.EventCancel
import app.chat.machine.EventClose
import app.chat.machine.EventError
import app.chat.machine.EventFailure
import app.chat.machine.EventReady
import app.chat.machine.EventReset
import app.chat.machine.EventRetry
import app.chat.machine.EventStart
import app.chat.machine.EventStop
import app.chat.machine.EventTimeout
import app.chat.machine.ScreenViewModel
import app.chat.machine.StateCancelled
import app.chat.machine.StateConnected
import app.chat.machine.StateDone
import app.chat.machine.StateFailed
import app.chat.machine.StateIdle
import app.chat.machine.StateInitial
import app.chat.machine.StateLoading
import app.chat.machine.StateStarting
import app.chat.machine.StateWaiting
import app.chat.machine.TransitionAction
import app.chat.mapping.DomainMapper
import app.chat.media.MediaInputState
import app.chat.reason.ReasonCancelled
import app.chat.reason.ReasonDone
import app.chat.reason.ReasonFailed
import app.chat.reason.ReasonIdle
import app.chat.reason.ReasonLoading
import app.chat.retry.ChatViewModel
import app.chat.SwitchLambda
import app.cleanup.LifecycleRemover
import app.connection.ConnectionSnapshot
import app.core.SubscriptionContext
import app.coroutine.internal.CoroutineContextHolder
import app.coroutine.internal.MainDispatcherHolder
import app.coroutines.CoroutineBuilders
import app.notify.ScopeFactory
import app.dialogpage.ComposePageViewModel
import app.dialogpage.ObserverAdapter
import app.dispatch10.FocusIdle
import app.dispatch10.FocusRequested
import app.permissions.DisposableAction
import app.map2.CleanupHandler
import app.events3.EventCallback
import app.focus.FocusActions
import app.format.HashHelper
import app.geometry.PackedOffset
import app.home.stream.HomeStreamViewModel
import app.home.stream.ScrollEvent
import app.home.stream.SubmitRequestLambda
import app.home.stream.WaterfallPadding
import app.home.stream.WaterfallViewModel
import app.image2.LifecycleDispatcher
import app.items.ErrorFailure
import app.items.GenericError
import app.items.ItemKey
import app.items.NetworkError
import app.items.NoParseResult
import app.items.ThrowableError
import app.layout.NodeCoordinates
import location.LocationChangedLambda
import app.location.LocationService
import location.ResumeOnceCallback
import location.ResumeOnceListener
import app.logging.Logger
import app.logging.level.LogLevel
import login.EmailVerificationViewModel
import app.login.LoginViewModel
import app.login3.LoginInfoParser
import app.mine.language.LanguageViewModel
import app.mine.language.ResetSelectionAction
import app.mine.language.TrackLanguageCloseClick
import app.more.category.CategoryItemContent
import app.more.category.CategoryListItemContent
import app.more.category.CategoryListViewModel
import app.more.category.CategoryUIState
import app.navigation.ItemInfo
import app.net.ChatRequest
import app.net.HttpRequest
import app.im.unread.ValueSubmitLambda
import map.location.ItemFactory
import app.core.PromiseRequestListener
import app.result.LocationResult
import app.result.LocationStatus
import app.runtime.MutableValueState
import app.sdk.TaskHandler
import app.session.SessionEvent
import app.statemachine.StateMachineBuilder
import app.text.StringChecks
import app.text.input.InputValue
import app.ui.focus.FocusController
import app.ui.lazy.ItemListBuilder
import app.ui.lazy.addItems
import app.ui.unit.LayoutDirectionKind
import app.util5.ReactUtils
import app.viewmodel2.EventMapper
import app.layout.parentCoordinates
import app.layout.positionOf
import app.screen.updateState
import app.screen.assign
import app.navigation.savedState
import app.navigation.liveDataFor
import app.navigation.e
import android.location.Location
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.facebook.react.uimanager.K_2
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import com.ok.intl.login.settings.account.EditProfileParams
import com.ok.intl.login.settings.account.SupportParams
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * 按 [caseIndex] 分派到不同逻辑的通用函数对象，[capturedA] 与 [capturedB] 为捕获的参数。
 */
class LambdaDispatcher(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Any?) -> Any? {

    /**
     * Builds case 27, which has no branch of its own, so invoke goes to else; the repository is
     * stored as capturedA because that branch reads its mapper from there and applies the function
     * held in capturedB.
     */
    constructor(function: (DomainMapper, Any?) -> Any?, repository: ChatChannelRepository) : this(27, repository, function)

    /**
     * Because of erasure, casts to generic and function types such as List<*> or (Int, Any?) ->
     * Any? don't check element or parameter types, so a capture of the wrong type surfaces only
     * when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // The when is an expression, so each branch's last value is what invoke returns: usually
        // Unit, but some cases return a handler object, a Boolean, or the result of the call they
        // make.
        return when (caseIndex) {
            0 -> {
                val index = input as Int
                // The callback runs only when 0 <= index < list size; with three elements, an
                // index of -1 or 3 does nothing, so callers may pass positions they haven't
                // checked.
                if (index >= 0) {
                    val list = capturedA as List<*>
                    if (index < list.size) {
                        (capturedB as (Int, Any?) -> Any?).invoke(index, list[index])
                    }
                }
                // The callback's own result is dropped, and this case always returns Unit.
                Unit
            }
            1 -> {
                // The view model receives the scroll event under the fixed "toppicks" key before
                // it is forwarded to the captured handler, so it sees every event first.
                val event = input as ScrollEvent
                (capturedA as HomeStreamViewModel).handleEvent("toppicks", event)
                (capturedB as (ScrollEvent) -> Unit).invoke(event)
                Unit
            }
            2 -> {
                val v = input as String
                val item = capturedB as HomeHorizonStreamItem
                val itemId = item.itemId
                // The request sends the inverse of the item's current flag; an item marked
                // favorite is submitted with false.
                val nextFav = !item.isFavorite
                val vm = capturedA as HomeStreamViewModel
                CoroutineBuilders.launch(vm.viewModelScope, null, null, SubmitRequestLambda(vm, itemId, nextFav, null), 3)
                val scope = vm.viewModelScope
                // The input string is submitted in a second coroutine only when hasNoText is
                // false; blank input skips that step, but the favorite request above has already
                // been launched.
                if (!StringChecks.hasNoText(v)) {
                    CoroutineBuilders.launch(scope, null, null, ValueSubmitLambda(v, null), 3)
                }
                Unit
            }
            3 -> {
                val layoutCoordinates = input as NodeCoordinates
                val parent = layoutCoordinates.parentCoordinates()
                // The node's offset within its parent is used, falling back to the packed value 0L
                // when there is no parent, and only its x component is kept.
                val positionInRoot = PackedOffset.xOf(if (parent != null) parent.positionOf(layoutCoordinates, 0L) else 0L)
                val v = capturedA as WaterfallViewModel
                val layout = capturedB as LayoutDirectionKind
                // The test depends on direction: in Ltr the flag is set when x is below 1, in any
                // other direction when x is above 1. For x = 0.5 the flag is set in Ltr and not
                // set otherwise.
                val isOldRight = if (layout == LayoutDirectionKind.Ltr) positionInRoot < 1.0f else positionInRoot > 1.0f
                val old = v.footerPadding
                val other = v.headerPadding
                // When the flag is set, the header padding goes first and the footer second;
                // otherwise the footer goes first and the header second.
                val newPadding = WaterfallPadding(if (isOldRight) other else old, if (isOldRight) old else other)
                // Writing through paddingState publishes the new pair, so observers of that state
                // pick it up.
                v.paddingState.updateState(null, newPadding)
                Unit
            }
            4 -> {
                val v = input as LocationResult
                // Only a Success result launches the location-changed coroutine, on a scope built
                // from the main dispatcher. The listener below runs for every status, after that
                // launch has been scheduled.
                if (v.status == LocationStatus.Success) {
                    CoroutineBuilders.launch(ScopeFactory.create(MainDispatcherHolder.dispatcher), null, null, LocationChangedLambda(capturedB as LocationService, v, null), 3)
                }
                (capturedA as ResumeOnceListener).invoke(v)
                Unit
            }
            5 -> {
                val v = input as Location?
                val listener = capturedA as ResumeOnceCallback
                // A null location still resumes the callback with Success, carrying null info. A
                // non-null location is first converted by the service.
                if (v == null) {
                    listener.invoke(LocationResult(LocationStatus.Success, null))
                } else {
                    val locationInfo = (capturedB as LocationService).toLocationInfo(v)
                    listener.invoke(LocationResult(LocationStatus.Success, locationInfo))
                }
                Unit
            }
            6 -> {
                val vm = capturedB as MineViewModel
                // Adds a LifecycleDispatcher for the view model to the owner's lifecycle. This
                // case returns a CleanupHandler built from the same owner and observer rather than
                // Unit.
                val observer = LifecycleDispatcher(vm, 2)
                val owner = capturedA as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                CleanupHandler(13, owner, observer)
            }
            7 -> {
                val state = input as StateSource
                // This when is an expression with no else, so it must cover every
                // DisconnectedState subtype. Waiting and loading both map to ReasonLoading, and
                // failed and cancelled keep their error.
                val reason = when (val st = capturedB as DisconnectedState) {
                    is StateWaiting, is StateLoading -> ReasonLoading
                    is StateIdle -> ReasonIdle
                    is StateFailed -> ReasonFailed(st.error)
                    is StateCancelled -> ReasonCancelled(st.error)
                    is StateDone -> ReasonDone
                }
                // Kind 0 logs the reason and sets the holder's status to DISCONNECTED. Every other
                // kind publishes a connection.disconnected SessionEvent carrying the current time
                // and the reason to the target context.
                when (state.kind) {
                    0 -> {
                        val message = "onDisconnected:$reason"
                        Logger.log("connectStatusChanged", message, LogLevel.standard, "IntlIM", null)
                        (state.target as ChatStateHolder).updateStatus(ConnectionSnapshot.DISCONNECTED)
                    }
                    else -> {
                        val event = SessionEvent("connection.disconnected", Date(), null, reason)
                        SubscriptionContext.publish(state.target as SubscriptionContext, event)
                    }
                }
                Unit
            }
            8 -> {
                // Fills the builder in place. It sets the initial state and the entry action, then
                // stores one event-to-handler table per state class, and an assignment replaces
                // any table already stored for that state.
                val suites = input as StateMachineBuilder
                val initialState = capturedA as ConnectionState
                val config = capturedB as TaskHandler
                suites.initialState = initialState
                suites.entryAction = EntryAction(config, 0)
                // linkedMapOf keeps insertion order. The initial state handles eight events:
                // Start, Stop and Error through EventMapper, the rest through TransitionAction.
                suites.transitions[StateInitial::class] = linkedMapOf(
                    EventStart::class to EventMapper(5),
                    EventStop::class to EventMapper(16),
                    EventError::class to EventMapper(27),
                    EventTimeout::class to TransitionAction(8),
                    EventRetry::class to TransitionAction(13),
                    EventClose::class to TransitionAction(14),
                    EventReady::class to TransitionAction(15),
                    EventCancel::class to TransitionAction(16)
                )
                // The starting state handles the same eight events, all through TransitionAction.
                suites.transitions[StateStarting::class] = linkedMapOf(
                    EventStart::class to TransitionAction(17),
                    EventStop::class to TransitionAction(1),
                    EventError::class to TransitionAction(12),
                    EventTimeout::class to TransitionAction(18),
                    EventRetry::class to TransitionAction(19),
                    EventClose::class to TransitionAction(20),
                    EventReady::class to TransitionAction(21),
                    EventCancel::class to TransitionAction(22)
                )
                // The connected state has no EventStart entry; its other seven events go to
                // EventMapper.
                suites.transitions[StateConnected::class] = linkedMapOf(
                    EventStop::class to EventMapper(2),
                    EventError::class to EventMapper(3),
                    EventTimeout::class to EventMapper(4),
                    EventRetry::class to EventMapper(6),
                    EventClose::class to EventMapper(7),
                    EventReady::class to EventMapper(8),
                    EventCancel::class to EventMapper(9)
                )
                // The loading state handles only Ready, Start and Failure, and it is the only
                // table here that handles EventFailure.
                suites.transitions[StateLoading::class] = linkedMapOf(
                    EventReady::class to EventMapper(10),
                    EventStart::class to EventMapper(11),
                    EventFailure::class to EventMapper(12)
                )
                // The idle state is the only one with EventReset, and it has no entry for Error or
                // Timeout.
                suites.transitions[StateIdle::class] = linkedMapOf(
                    EventStart::class to EventMapper(13),
                    EventStop::class to EventMapper(14),
                    EventRetry::class to EventMapper(15),
                    EventClose::class to EventMapper(17),
                    EventReady::class to EventMapper(18),
                    EventCancel::class to EventMapper(19),
                    EventReset::class to EventMapper(20)
                )
                // The done state has no EventError entry.
                suites.transitions[StateDone::class] = linkedMapOf(
                    EventStart::class to EventMapper(21),
                    EventStop::class to EventMapper(22),
                    EventTimeout::class to EventMapper(23),
                    EventRetry::class to EventMapper(24),
                    EventClose::class to EventMapper(25),
                    EventReady::class to EventMapper(26),
                    EventCancel::class to EventMapper(28)
                )
                // The waiting state reuses the captured TaskHandler: EventReady gets an
                // EntryAction built with 1, while the builder's own entry action uses 0.
                suites.transitions[StateWaiting::class] = linkedMapOf(
                    EventReady::class to EntryAction(config, 1),
                    EventStart::class to EventMapper(29)
                )
                // The cancelled state handles all eight common events through TransitionAction.
                suites.transitions[StateCancelled::class] = linkedMapOf(
                    EventStart::class to TransitionAction(0),
                    EventStop::class to TransitionAction(2),
                    EventTimeout::class to TransitionAction(3),
                    EventError::class to TransitionAction(4),
                    EventRetry::class to TransitionAction(5),
                    EventClose::class to TransitionAction(6),
                    EventReady::class to TransitionAction(7),
                    EventCancel::class to TransitionAction(9)
                )
                // The failed state reacts only to Start and Ready; other events have no entry in
                // its table.
                suites.transitions[StateFailed::class] = linkedMapOf(
                    EventStart::class to TransitionAction(10),
                    EventReady::class to TransitionAction(11)
                )
                Unit
            }
            9 -> {
                // This case returns whatever newWebSocket returns, given the captured request and
                // the input builder.
                val builder = input as ChatRequest
                (capturedA as ScreenViewModel).client.newWebSocket(capturedB as HttpRequest, builder)
            }
            10 -> {
                val raw = input as ItemKey
                // Parses the captured string as ErrorResponse through the listener's primary
                // callback. The input key matters only when no error body comes out of that parse.
                val parsed = ((capturedA as PromiseRequestListener).primary as EventCallback).parse(ErrorResponse::class.java, capturedB as String)
                // This when covers only the two parse outcomes. A failure value yields its detail,
                // which may itself be null.
                val errorBody = when (parsed) {
                    is ErrorFailure -> (parsed.value as ErrorResponse).detail
                    is NoParseResult -> null
                }
                // A parsed body becomes a NetworkError with its message, code and detail code.
                // Otherwise the cause comes from the input, with GenericError contributing none,
                // and a CANT_PARSE_EVENT error is built around it.
                val error = if (errorBody != null) {
                    NetworkError(errorBody.message, errorBody.code, errorBody.detailCode, null)
                } else {
                    val cause = when (raw) {
                        is GenericError -> null
                        is NetworkError -> raw.cause
                        is ThrowableError -> raw.cause
                    }
                    ReactUtils.createError(ChatErrorCode.CANT_PARSE_EVENT, 0, cause, 2)
                }
                // Both paths end wrapped in ErrorResult, which is this case's return value.
                ErrorResult(error)
            }
            11 -> {
                val vm = capturedB as CountryViewModel
                // Same registration as case 6, but for the country view model. The returned
                // LifecycleRemover also holds that view model.
                val observer = LifecycleDispatcher(vm, 3)
                val owner = capturedA as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                LifecycleRemover(vm, owner, observer, 3)
            }
            12 -> {
                val pageId = input as String
                // A page id with no text returns Unit without launching. Otherwise the page is
                // opened in the view model's scope, tagged with the captured source string.
                if (!StringChecks.hasNoText(pageId)) {
                    val vm = capturedA as CountryViewModel
                    val from = capturedB as String
                    CoroutineBuilders.launch(vm.viewModelScope, null, null, CommonPageOpener(pageId, from, null), 3)
                }
                Unit
            }
            13 -> {
                val tmap = input as HashMap<*, *>
                val vm = capturedA as CountryViewModel
                // Busy is cleared before anything else, so it drops even when parsing below fails.
                vm.busy.updateState(null, false)
                var tokIs: Any?
                do {
                    // The compare-and-set loop re-reads enabled until its write of false succeeds,
                    // so a concurrent change is not lost between the read and the set.
                    tokIs = vm.enabled.value
                } while (!vm.enabled.compareAndSet(tokIs, false))
                // selectedPosition arrives as a string. A missing key gives -1, and a non-numeric
                // value makes toInt throw NumberFormatException before the selection is touched.
                val selectedText = tmap["selectedPosition"] as String?
                val selected = if (selectedText != null) selectedText.toInt() else -1
                val existing = vm.selectedIndex
                // With five options, "4" is stored in selectedIndex through a compare-and-set
                // loop, while "5" or a missing key clears it and launches the close tracker.
                if (selected >= 0 && selected < (capturedB as List<*>).size) {
                    var tokIs4: Any?
                    do {
                        tokIs4 = existing.value
                    } while (!existing.compareAndSet(tokIs4, selected))
                } else {
                    existing.assign(null)
                    CoroutineBuilders.launch(vm.viewModelScope, null, null, RegionCloseTracker(2, null), 3)
                }
                // The wait action is launched on every path, after the selection has been settled.
                CoroutineBuilders.launch(vm.viewModelScope, null, null, RegionWaitAction(vm, null), 3)
                Unit
            }
            14 -> {
                val evt = input as MotionEvent
                // Only action 0, MotionEvent.ACTION_DOWN, is handled; every other action passes
                // straight through.
                if (evt.action == 0) {
                    val nav = capturedA as MediaInputState
                    val focus = capturedB as FocusController
                    val source = nav.focusState
                    // If a focus request is pending, focus is cleared through the controller;
                    // otherwise the focus state is set to FocusIdle.
                    if (source.value is FocusRequested) {
                        FocusActions.clear(focus)
                    } else {
                        source.updateState(null, FocusIdle)
                    }
                }
                // This case returns false for every event, whatever branch ran.
                false
            }
            15 -> {
                val tmap = input as HashMap<*, *>
                val vm = capturedA as LanguageViewModel
                // Same steps as case 13 for the language view model, except that a valid position
                // is stored in pendingIndex instead of selectedIndex.
                vm.isBusy.updateState(null, false)
                var tokIs: Any?
                do {
                    tokIs = vm.isIdle.value
                } while (!vm.isIdle.compareAndSet(tokIs, false))
                val selectedText = tmap["selectedPosition"] as String?
                val selected = if (selectedText != null) selectedText.toInt() else -1
                // An out-of-range or missing position clears selectedIndex and launches the close
                // tracking; either way the reset action launches afterwards.
                if (selected >= 0 && selected < (capturedB as List<*>).size) {
                    vm.pendingIndex = selected
                } else {
                    vm.selectedIndex.assign(null)
                    CoroutineBuilders.launch(vm.viewModelScope, null, null, TrackLanguageCloseClick(2, null), 3)
                }
                CoroutineBuilders.launch(vm.viewModelScope, null, null, ResetSelectionAction(vm, null), 3)
                Unit
            }
            16 -> {
                val visible = input as Boolean
                // The email is read from the supplier on each call, so the tracked value is the
                // current one; it is sent with a visible_button_status entry that holds the flag.
                val email = (capturedB as () -> String).invoke()
                val extra = LoginInfoParser.buildParamMap("visible_button_status", visible)
                (capturedA as LoginViewModel).trackEvent(email, extra)
                Unit
            }
            17 -> {
                // The flag is mirrored into the captured state. When it becomes false, uiState is
                // replaced by a copy with showRegexError off and all other fields unchanged.
                val visible = input as Boolean
                (capturedB as MutableValueState<Boolean>).value = visible
                if (!visible) {
                    val vm = capturedA as EmailVerificationViewModel
                    var tokIs: Any?
                    do {
                        tokIs = vm.uiState.value
                    } while (!vm.uiState.compareAndSet(tokIs, (vm.uiState.value as EmailVerificationState).copy(showRegexError = false)))
                }
                Unit
            }
            18 -> {
                val value = capturedA as InputValue
                // The input is ignored. The text comes from the captured InputValue, and the
                // callback receives it only when hasNoText is false.
                if (!StringChecks.hasNoText(value.annotatedString.text)) {
                    (capturedB as (String) -> Unit).invoke(value.annotatedString.text)
                }
                Unit
            }
            19 -> {
                val vm = capturedB as ChatViewModel
                // Same registration as case 6, for the chat view model, returning a
                // CleanupHandler.
                val observer = LifecycleDispatcher(vm, 4)
                val owner = capturedA as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                CleanupHandler(17, owner, observer)
            }
            20 -> {
                val scope = input as ItemListBuilder
                val state = capturedA as MutableValueState<CategoryUIState>
                val v = capturedB as CategoryListViewModel
                // Builds the list from the state in order: one entry per breadcrumb with content
                // kind 0, then a title entry with kind 1 when a title exists, then the items of
                // currentList.
                state.value.breadcrumbs.forEach { HashHelper.dispatch(scope, ComposableLambda(CategoryItemContent(0, it, v), true, -1941024583)) }
                val title = state.value.currentTitle
                if (title != null) {
                    HashHelper.dispatch(scope, ComposableLambda(CategoryItemContent(1, title, v), true, -1115319573))
                }
                // The two branches differ only in the factory flag (16 or 17) and the content kind
                // (0 or 1), chosen by showAllItem; both add currentList.size items.
                if (state.value.showAllItem) {
                    val items = state.value.currentList
                    scope.addItems(items.size, null, ItemFactory(items, 16), ComposableLambda(CategoryListItemContent(items, v, 0), true, -632812321))
                } else {
                    val items = state.value.currentList
                    scope.addItems(items.size, null, ItemFactory(items, 17), ComposableLambda(CategoryListItemContent(items, v, 1), true, -632812321))
                }
                Unit
            }
            21 -> {
                // The avatar is stored only when the params are non-null, but the callback
                // receives true in either case.
                val value = input as String
                (capturedA as EditProfileParams?)?.avatar = value
                (capturedB as (Boolean) -> Unit)(true)
                Unit
            }
            22 -> {
                val value = input as String
                // The log coroutine is launched in the captured context, and the value is
                // forwarded at once without waiting for it.
                CoroutineBuilders.launch(capturedA as CoroutineContextHolder, null, null, PhoneInputLogger(2, null), 3)
                (capturedB as (String) -> Unit).invoke(value)
                Unit
            }
            23 -> {
                // Stores data.url from the JSON response in the shared reference, or null when
                // there is no data object. Invalid JSON makes JSONObject throw JSONException, and
                // then the success action below is never launched.
                val response = input as String
                (capturedA as Ref.ObjectRef<String?>).element = JSONObject(response).optJSONObject("data")?.optString("url")
                CoroutineBuilders.launch((capturedB as EditProfileViewModel).viewModelScope, null, null, UploadSuccessAction(2, null), 3)
                Unit
            }
            24 -> {
                val scope = input as ItemListBuilder
                // The header goes through recordItem, while the entries below go through dispatch.
                // They are added as three support entries of kinds 0, 1 and 2, then contact-us.
                HashHelper.recordItem(scope, ComposableLambda(StickyHeaderContent(capturedA as CoroutineContextHolder, 1), true, 734656677))
                val params = capturedB as SupportParams
                HashHelper.dispatch(scope, ComposableLambda(SupportItemContent(params, 0), true, -207265694))
                HashHelper.dispatch(scope, ComposableLambda(SupportItemContent(params, 1), true, -843627495))
                HashHelper.dispatch(scope, ComposableLambda(SupportItemContent(params, 2), true, 709459866))
                // Then contact-us, the help entry (HelpScreenItem kind 5) that opens the contact-us web page.
                HashHelper.dispatch(scope, ComposableLambda(app.help.HelpScreenItem(com.ok.intl.R.string.help_contact_us, 5, null), true, 709459867))
                Unit
            }
            25 -> {
                val errorCode = input as Int
                // Passes the error code, the view manager and the captured K_2 value to retryAt,
                // and returns its result.
                WBRNPhotoUploadViewManager.retryAt(capturedA as WBRNPhotoUploadViewManager, capturedB as K_2, errorCode)
            }
            26 -> {
                val vm = capturedB as ComposePageViewModel
                val processor = SwitchLambda(vm, 16)
                val entry = capturedA as ItemInfo
                // Takes the live data stored under Dialog_Page_State_Key in the entry's saved
                // state. It passes the entry and an adapter over two nested SwitchLambda values to
                // e, then returns a DisposableAction for the entry.
                val source = entry.savedState().liveDataFor("Dialog_Page_State_Key")
                source.e(entry, ObserverAdapter(SwitchLambda(processor, 17)))
                DisposableAction(entry, 16)
            }
            else -> {
                // Reached for 27 and for any other unmatched index. The mapper is read from the
                // repository on each call, and the captured function's result is returned.
                val mapper = (capturedA as ChatChannelRepository).mapper
                (capturedB as (DomainMapper, Any?) -> Any?).invoke(mapper, input)
            }
        }
    }
}
