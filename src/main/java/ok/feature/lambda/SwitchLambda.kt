/*
 * Packs a set of unrelated callbacks into one function object: the integer passed at construction
 * picks a branch of invoke, and three captured values supply that branch's collaborators. The
 * branches fill lazy lists and grids, start coroutines or lifecycle observers and return an object
 * holding what they created, react to network or JSON results by updating state flows, rewrite or
 * route image states, register for location updates with a timeout, and forward focus, selection
 * and upload events. The captured values are cast only when invoke runs, so a mismatch between
 * constructor arguments and case surfaces as a ClassCastException at call time. Some branches keep
 * state across calls through captured Ref holders or MutableState objects rather than fields of
 * their own.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ok.feature.lambda

import account.PasswordResultTask
import account.PasswordState
import account.ResendCountdownTask
import accountapi.AccountCallback
import accountui.PasswordUiState
import accountui.UiMessage
import accountui.VerifyAction
import accountui.VerifyState
import adapters.SuccessListenerAdapter
import J0.e
import U4.b
import a1.a
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import callbacks.SuccessCallback
import com.facebook.react.uimanager.S_2
import com.google.android.gms.location.LocationRequest
import com.ok.intl.feature.city.model.CityResponse
import com.ok.intl.feature.city.site.data.Site
import com.ok.intl.feature.main.screen.home.ui.BannerItemContent
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.home.ui.HorizonStreamContent
import com.ok.intl.login.passport.model.LoginPageConfig
import com.ok.intl.login.settings.account.CountryCode
import com.ok.intl.login.settings.account.EditProfileParams
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import com.dortefen.service.api.locale.CountryInfo
import common.HomeIndexKeyFactory
import common.MessageProvider
import disposers.LifecycleDisposer
import effects.DisposableAction
import events.EventObserver
import failures.FailureLogger
import feed.WaterFallItem
import holders.LifecycleHolder
import homefeed.ContentState
import homefeed.QuickAccessViewModel
import inbox.MessageHolder
import input.ResultHandlerTask
import input.ViewStateListener
import j5.c
import java.io.File
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listitems.ItemContentFactory
import ui.state.IdleState
import ui.state.LoadedState
import location.LocationCallbackHolder
import location.LocationCompleteListener
import location.LocationController
import location.LocationTimeoutRunnable
import logging.LogManager
import login.LoginViewModel
import login.VerifyCodeViewModel
import login.ProtocolTask
import messagelist.MessageItemFactory
import observers.LifecycleObserverImpl
import observers.ViewDisposable
import org.json.JSONException
import org.json.JSONObject
import placeholders.LoadingBannerContent
import routes.QueryUpdateTask
import routes.RouteController
import routes.RouteEmpty
import routes.RouteItem
import screens.CityController
import screens.CityState
import screens.SectionContent
import search.SearchTask
import session.EffectSession
import shortcuts.LocationTimeoutTask
import shortcuts.QuickAccessItem
import swipe.SwipeManager
import tasks.EffectStartTask
import timers.LocationDelayRunnable
import timers.UpdatesRegistrar
import widgets.ClickItem
import widgets.FooterItem

/**
 * Single-argument lambda whose behaviour is selected by [caseIndex]; the three captured
 * values are interpreted differently by each case.
 */
class SwitchLambda : (Any?) -> Any? {
    /**
     * Chooses the branch of invoke; 0 through 22 have their own branches and every other value,
     * negative ones included, falls to the click-toast branch that expects an Int argument.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The three captured values are typed Any? and cast per branch inside invoke, so the same
     * field holds a CoroutineScope in one case and a List or Context in another.
     */
    @JvmField
    val capturedA: Any?
    @JvmField
    val capturedB: Any?
    @JvmField
    val capturedC: Any?

    constructor(capturedA: Any?, capturedB: Any?, capturedC: MutableState<*>, caseIndex: Int) {
        // This constructor only accepts a MutableState as the third argument and stores it in
        // capturedC, matching the cases that read a state from that field.
        this.caseIndex = caseIndex
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * The parameter order differs from the first constructor: here the second argument lands in
     * capturedC and the third in capturedB, so callers must pass values in the order the chosen
     * case reads them.
     */
    constructor(capturedA: Any?, capturedC: Any?, capturedB: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedA = capturedA
        this.capturedC = capturedC
        this.capturedB = capturedB
    }

    /**
     * The meaning of p depends on the case: a lazy scope, a response, a string, an index or a
     * state. Cases 1, 3, 11 and 17 return a holder object, case 7 returns a possibly replaced
     * state, cases 21 and 22 return the upload handler's result, and the rest return Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val listScope = p as LazyListScope
                // HomeComposables.leadingItem is handed to g3.f_2.j before the per-site items are
                // added to the list scope.
                g3.f_2.j(listScope, HomeComposables.leadingItem)
                // The site list is read from the state at invocation time, so each call works on
                // whatever list the state holds then.
                val sites = (capturedC as MutableState<*>).value as List<*>
                val dataSource = capturedB as HomeDataSource
                val renderer = HomeItemRenderer(dataSource, 1)
                val swipeManager = capturedA as SwipeManager
                val size = sites.size
                val contentType = HomeIndexKeyFactory(sites, 1)
                val itemContent = ItemContentFactory(sites, swipeManager, renderer, 0)
                // No key function is passed, so items are identified by position; the count comes
                // from the list read just above.
                listScope.items(size, null, contentType, R0.c_2(itemContent, true, -632812321))
                return Unit
            }
            1 -> {
                val context = capturedB as Context
                val session = capturedC as EffectSession
                // The launched job and the session are returned together in a DisposableAction so
                // the caller keeps both.
                val job = (capturedA as CoroutineScope).launch(block = EffectStartTask(session, context, null))
                return DisposableAction(1, job, session)
            }
            2 -> {
                val response = p as CityResponse
                val cityController = capturedA as CityController
                // Only the data list's emptiness decides the branch; an empty list triggers the
                // controller's empty handling and a log entry under the controller's tag.
                val empty = response.data.isEmpty()
                val context = capturedB as Context
                if (empty) {
                    cityController.handleEmptyResult(context)
                    val logger = LogManager.logger
                    val tag = cityController.tag
                    logger.log(tag, "https://www.shop.example/smartProbe/api/local/geolocation fetch return empty data")
                } else {
                    // Only the first entry of a non-empty result is used; any further entries are
                    // ignored.
                    val bean = response.data[0]
                    val country = bean.country
                    val info = capturedC as CountryInfo
                    // The comparison is case-sensitive, so a bean country of "us" against an info
                    // code of "US" takes the mismatch branch.
                    val sameCountry = country.equals(info.code, false)
                    val uiState = cityController.uiState
                    if (sameCountry) {
                        val selectedCountry = bean.country
                        // A null country in the bean is stored as an empty string in the copied
                        // info.
                        val countryInfo = info.copy(country = selectedCountry ?: "")
                        val pathName = bean.pathName
                        // hasPath is true only for a non-null, non-empty pathName: null and ""
                        // both give false.
                        val hasPath = !(pathName == null || pathName.isEmpty())
                        uiState.update {
                            // On a match the state takes the bean, its name, hasPath and the
                            // copied country info; the trailing integer is passed as given.
                            CityState.copyWith(it, null, null, null, hasPath, bean.name, bean, null, null, null,
                                    false, countryInfo, null, false, 61327)
                        }
                    } else {
                        uiState.update {
                            // On a mismatch the state keeps the original info, stores two resource
                            // strings instead of the bean's data, and sets the fourth flag to
                            // true.
                            CityState.copyWith(it, null, null, null, true,
                                    context.resources.getString(2131820960), null,
                                    context.resources.getString(2131821269), null, null, false, info, null, false,
                                    61263)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val context = capturedB as Context
                val holder = capturedC as LifecycleHolder
                // Every call adds a fresh observer to the owner's lifecycle; the returned
                // DisposableAction holds the owner and that observer.
                val observer = LifecycleObserverImpl(1, holder, context)
                val owner = capturedA as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposableAction(5, owner, observer)
            }
            4 -> {
                val listScope = p as LazyListScope
                // Unlike case 0, the list comes straight from capturedA rather than from a state,
                // and the selected site and click callback are captured alongside it.
                val sites = capturedA as List<*>
                val size = sites.size
                val contentType = HomeIndexKeyFactory(sites, 8)
                val site = capturedC as Site
                val onClick = capturedB as (Any?) -> Any?
                val itemContent = ItemContentFactory(sites, site, onClick, 2)
                listScope.items(size, null, contentType, R0.c_2(itemContent, true, -1091073711))
                return Unit
            }
            // jobRef outlives a single call, so repeated invocations share it. While a search is
            // active, it is cancelled and a search for the newest list replaces it.
            5 -> {
                val sites = p as List<*>
                val jobRef = capturedA as Ref.ObjectRef<Any?>
                // On the first call jobRef.element is still null, so nothing is cancelled.
                val job = jobRef.element as Job?
                // Cancel any search that is still running before starting one for the newest list.
                if (job != null && job.isActive) {
                    job.cancel(null)
                }
                val state = capturedC as MutableState<*>
                jobRef.element = (capturedB as CoroutineScope).launch(block = SearchTask(sites, state, null))
                return Unit
            }
            6 -> {
                val gridScope = p as LazyStaggeredGridScope
                val contentState = capturedC as MutableState<*>
                // The content state's value is read three times, once each for the id, the items
                // and the load state.
                val uniqueId = (contentState.value as ContentState).uniqueId
                val homeWidgetBeans = (contentState.value as ContentState).items as List<HomeDynamicContentItem>
                val loadState = (contentState.value as ContentState).loadState
                val context = capturedA as Context
                val quickAccessViewModel = capturedB as QuickAccessViewModel
                // The offset starts at 60 and drops to 40 when a banner is present; it is held in
                // a FloatRef so the loading content receives the settled value.
                val bannerOffset = Ref.FloatRef()
                bannerOffset.element = 60f
                // Only the first QuickAccess entry is consulted; the built-in list below is used
                // when it is missing or has no items.
                val quickAccess = homeWidgetBeans.firstOrNull { it is HomeDynamicContentItem.QuickAccess }
                        as? HomeDynamicContentItem.QuickAccess
                val quickAccessItems = quickAccess?.items
                // Falls back to the built-in shortcuts when the server sends none.
                val displayItems =
                        if (quickAccessItems != null && !quickAccessItems.isEmpty()) quickAccessItems
                        else listOf(
                                QuickAccessItem("1", "", "", 2131231191, context.getString(2131821200), ""),
                                QuickAccessItem("2", "", "", 2131231193, context.getString(2131821201), ""),
                                QuickAccessItem("3", "", "", 2131231189, context.getString(2131821202), ""),
                                QuickAccessItem("4", "", "", 2131231194, context.getString(2131821203), ""),
                                QuickAccessItem("5", "", "", 2131231190, context.getString(2131820817), ""),
                                QuickAccessItem("6", "", "", 2131231192, context.getString(2131820819),
                                        "okmain://jump/core/allCategory"))
                // This value is passed to every section call below except the waterfall items,
                // which pass null and 7 instead of it and 3.
                val fullLine = p0.A_2.a
                // The quick-access section is always added first, before the banner and any
                // dynamic items.
                g3.f_2.k(gridScope, fullLine, R0.c_2(SectionContent(6, uniqueId, displayItems), true, -1376148666), 3)
                val banner = homeWidgetBeans.firstOrNull { it is HomeDynamicContentItem.Banner }
                        as? HomeDynamicContentItem.Banner
                if (banner != null) {
                    // For example, items [Banner, HorizonStream, WaterFallFeed, WaterFallFeed] in
                    // a loaded state give: quick access, banner, one horizon stream, two waterfall
                    // entries, then the footer, with the offset set to 40.
                    g3.f_2.k(gridScope, fullLine, R0.c_2(BannerItemContent(banner), true, 1057881584), 3)
                    bannerOffset.element = 40f
                }
                // Any load state other than IdleState or LoadedState replaces all dynamic items
                // with the loading content; the footer is still added after it.
                if (loadState != IdleState && loadState != LoadedState) {
                    g3.f_2.k(gridScope, fullLine, R0.c_2(
                            LoadingBannerContent(loadState, quickAccessViewModel, bannerOffset), true, 1838553887), 3)
                } else {
                    // Items are added in the order received; QuickAccess and Banner entries are
                    // skipped here because they were already placed above, and Unknown entries are
                    // dropped.
                    for (homeItem in homeWidgetBeans) {
                        when (homeItem) {
                            is HomeDynamicContentItem.QuickAccess -> {
                            }
                            is HomeDynamicContentItem.HorizonStream -> {
                                g3.f_2.k(gridScope, fullLine, R0.c_2(
                                        HorizonStreamContent(homeItem, uniqueId), true, -699312040), 3)
                            }
                            is HomeDynamicContentItem.WaterFallFeed -> {
                                // Waterfall entries are the only ones given null and 7 in place of
                                // the shared line value and 3.
                                g3.f_2.k(gridScope, null, R0.c_2(WaterFallItem(homeItem), true, 2117151364), 7)
                            }
                            is HomeDynamicContentItem.Banner, is HomeDynamicContentItem.Unknown -> {
                            }
                        }
                    }
                }
                // The footer closes the grid in every load state.
                g3.f_2.k(gridScope, fullLine, R0.c_2(FooterItem(quickAccessViewModel, 4), true, 114691226), 3)
                return Unit
            }
            7 -> {
                // Swaps in the captured painters for loading and error states.
                var state = p as U4.j
                // A U4.h_2 state is rebuilt around capturedA only when that value is non-null;
                // otherwise the incoming state is kept.
                if (state is U4.h_2) {
                    val placeholder = capturedA as h1.b_2?
                    if (placeholder != null) {
                        state = U4.h_2(placeholder)
                    }
                } else if (state is U4.g_2) {
                    val result = state.b
                    // For U4.g_2, the result's c field decides whether capturedC or capturedB is
                    // used; a null choice leaves the state unchanged.
                    if (result.c is j5.o_2) {
                        val fallback = capturedC as h1.b_2?
                        if (fallback != null) {
                            state = U4.g_2(fallback, result)
                        }
                    } else {
                        val error = capturedB as h1.b_2?
                        if (error != null) {
                            state = U4.g_2(error, result)
                        }
                    }
                }
                // Returns the rebuilt state or, when nothing applied, the original one, so this
                // branch never returns Unit.
                return state
            }
            8 -> {
                // Each state subtype goes to one optional callback: U4.h_2 to capturedA, U4.i_2 to
                // capturedC, U4.g_2 to capturedB; U4.f_2 and null callbacks do nothing.
                when (val state = p as U4.j) {
                    is U4.h_2 -> {
                        (capturedA as ((Any?) -> Any?)?)?.invoke(state)
                    }
                    is U4.i_2 -> {
                        (capturedC as ((Any?) -> Any?)?)?.invoke(state)
                    }
                    is U4.g_2 -> {
                        (capturedB as ((Any?) -> Any?)?)?.invoke(state)
                    }
                    is U4.f_2 -> {
                    }
                }
                return Unit
            }
            9 -> {
                val locationController = capturedA as LocationController
                val request = capturedC as LocationRequest
                val callbackHolder = capturedB as LocationCallbackHolder
                // The delay for the timeout runnable comes from the controller, read once per
                // call.
                val timeoutMs = locationController.timeoutMs
                val timeoutTask = LocationTimeoutTask(4, callbackHolder, locationController)
                // This flag is shared by the timeout runnable, the delayed runnable and the
                // completion listener, so each sees changes made by the others.
                val finished = Ref.BooleanRef()
                val callback = LocationTimeoutRunnable(finished, locationController, timeoutTask)
                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                val delayRunnable = LocationDelayRunnable(finished, locationController, callback, timeoutTask, 7)
                // The delayed runnable is posted before registration is sent; the same handler and
                // runnable go to the completion listener below.
                handler.postDelayed(delayRunnable, timeoutMs)
                // Registers the location callback on the main looper.
                val providerClient = locationController.locationClient.value as C8.b_2
                // The main looper is used; the fallback to the calling thread's looper applies
                // only if that lookup returns null.
                var looper: Looper? = Looper.getMainLooper()
                val client = providerClient as y8.a_2
                if (looper == null) {
                    looper = Looper.myLooper()
                    e8.B_2.k(looper, "invalid null looper")
                }
                val simpleName = C8.d_2::class.java.simpleName
                val listenerHolder = K2.f_2(looper, callback, simpleName)
                val registrar = UpdatesRegistrar(client, listenerHolder)
                // The registrar, request and listener holder are assembled into a registration and
                // an unregistration, which are sent to client.j's handler as a message; the
                // outcome arrives through taskSource's task.
                val registerCall = N4.d_2(19, registrar, request)
                val builder = c3.n_2()
                builder.b = registerCall
                builder.c = registrar
                builder.d = listenerHolder
                builder.a = 2436
                val listenerKey = listenerHolder.c as d8.i_2
                e8.B_2.k(listenerKey, "Key must not be null")
                val holder = builder.d as K2.f_2
                val methodKey = builder.a
                val registration = N4.q_2()
                registration.Y = builder
                registration.X = holder
                val unregistration = S_2(3, builder, listenerKey)
                e8.B_2.k(holder.c as d8.i_2, "Listener has already been released.")
                val apiManager = client.j
                val taskSource = M8.m_2()
                apiManager.f(taskSource, methodKey, client)
                val registerListener = d8.y_2(registration, unregistration)
                val listenerTask = d8.C_2(registerListener, taskSource)
                val instanceId = apiManager.o0.get()
                val message = d8.x_2(listenerTask, instanceId, client)
                val apiHandler = apiManager.t0
                apiHandler.sendMessage(apiHandler.obtainMessage(8, message))
                // The call returns Unit right away; success, failure and completion are reported
                // later through the listeners attached to this task, with success and completion
                // run on mainExecutor.
                val task = taskSource.a
                val onSuccess = SuccessListenerAdapter(SuccessCallback(1), 4)
                val mainExecutor = M8.n_2.a
                task.e(mainExecutor, onSuccess)
                task.b(FailureLogger(23))
                task.d(mainExecutor, LocationCompleteListener(finished, handler, delayRunnable, locationController,
                        callback, timeoutTask))
                return Unit
            }
            10 -> {
                val focusState = p as a1.s_2
                val focused = focusState.a()
                val focusedState = capturedC as MutableState<Any?>
                // The new focus flag is written into the state first and then read back from it,
                // so the callback receives the stored value as a Boolean.
                focusedState.value = focused
                val onFocusChange = capturedA as ((Any?, Any?) -> Any?)?
                if (onFocusChange != null) {
                    val value = focusedState.value as Boolean
                    // The second callback argument is the current text from capturedB's state,
                    // which may be null.
                    onFocusChange.invoke(value, (capturedB as MutableState<*>).value as String?)
                }
                return Unit
            }
            11 -> {
                val density = capturedB as Q1.b_2
                val state = capturedC as MutableState<*>
                // The listener reads the density and state captured here; the view is returned
                // inside a ViewDisposable.
                val viewStateListener = ViewStateListener(density, state)
                val viewPropertyMap: WeakHashMap<*, *> = t2.O_2.a
                val view = capturedA as View
                t2.G_2.m(view, viewStateListener)
                return ViewDisposable(view, 10)
            }
            12 -> {
                val value = p as J1.E_2
                (capturedC as MutableState<Any?>).value = value
                val key = capturedB as String
                (capturedA as CoroutineScope).launch(block = ResultHandlerTask(key, value, null))
                return Unit
            }
            13 -> {
                val errorRef = capturedC as Ref.ObjectRef<*>
                val callback = capturedB as AccountCallback
                val pwdResult = p as String
                val passwordState = capturedA as PasswordState
                val changePwdLog = "changePwd result: $pwdResult"
                val tag = passwordState.tag
                Log.i(tag, changePwdLog)
                // JSONObject.optString converts non-string values, so both "200" and a numeric 200
                // count as success; a missing code yields "" and fails.
                try {
                    val resultObj = JSONObject(pwdResult)
                    if (resultObj.optString("code") == "200") {
                        Log.i(tag, "changePwd : " + resultObj.optString("msg"))
                        passwordState.uiState.update {
                            PasswordUiState.copyWith(it, null, false, null, false, false,
                                    UiMessage(resultObj.optString("msg")), 31)
                        }
                        passwordState.viewModelScope.launch(block = PasswordResultTask(resultObj, callback, null))
                    } else {
                        // On a non-200 code the failure handler gets the error held in errorRef,
                        // the message and the numeric code; optInt returns 0 when the code is
                        // absent.
                        PasswordState.onChangeFailed(passwordState, errorRef.element as String?,
                                resultObj.optString("msg"), resultObj.optInt("code"))
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON reports the raw response and the stack trace as the
                    // message, with a null code.
                    PasswordState.onChangeFailed(passwordState, errorRef.element as String?,
                            "response is: " + pwdResult + ", error is: " + e.stackTraceToString(), null)
                }
                return Unit
            }
            14 -> {
                val offset = p as Int
                val config = capturedA as LoginPageConfig
                // The annotations at the tapped offset are recalculated for every link; the title
                // is taken from protocolNames at the same index, so that list must be at least as
                // long as protocolLinks.
                config.protocolLinks.forEachIndexed { index, link ->
                    val url = link as String
                    val annotations = (capturedC as AnnotatedString).getStringAnnotations(offset, offset)
                    // Each protocol link is tagged "link<index>" in the clickable text.
                    if (annotations.any { it.tag == "link$index" }) {
                        val title = config.protocolNames[index] as String
                        val viewModel = capturedB as LoginViewModel
                        viewModel.viewModelScope.launch(block = ProtocolTask(url, title, null))
                    }
                }
                return Unit
            }
            // Verification-code result. A body that is not JSON reads as one without a code, a
            // failure.
            15 -> {
                val response = p as String
                val logger = LogManager.logger
                val viewModel = capturedA as VerifyCodeViewModel
                val tag = viewModel.tag
                logger.debug(tag, null, MessageProvider(response, 7))
                // A JSONException here is swallowed and replaced by an empty object.
                val verifyCodeResultObj = try { JSONObject(response) } catch (e: JSONException) { JSONObject() }
                val success = verifyCodeResultObj.optString("code") == "200"
                val messageRef = capturedC as Ref.ObjectRef<Any?>
                val uiState = viewModel.uiState
                if (success) {
                    // On success the send time is recorded and any running countdown is cancelled
                    // before a new one starts, so only one countdown job is kept.
                    viewModel.lastSendTime = System.currentTimeMillis()
                    val countdownJob = viewModel.countdownJob
                    if (countdownJob != null) {
                        countdownJob.cancel(null)
                    }
                    viewModel.countdownJob = viewModel.viewModelScope.launch(block = ResendCountdownTask(viewModel, null))
                } else {
                    // On failure the server message is stored in the shared Ref and the state is
                    // moved to the RESEND action.
                    messageRef.element = verifyCodeResultObj.optString("msg")
                    uiState.value = VerifyState.copyWith(uiState.value, null, null, null, false, false, false,
                            VerifyAction.RESEND, 0, null, 639)
                }
                val value = uiState.value
                // The message shown comes from messageRef in both outcomes: on success it is
                // whatever the Ref already held, and a null value is shown as an empty string.
                val message = messageRef.element as String?
                uiState.value = VerifyState.copyWith(value, null, null, null, false, false, false, null, 0,
                        UiMessage(message ?: ""), 447)
                // The result callback is invoked with "1" and codeRequested is set on both success
                // and failure.
                VerifyCodeViewModel.onCodeResult(viewModel, "1", capturedB as AccountCallback)
                viewModel.codeRequested = true
                return Unit
            }
            16 -> {
                val listScope = p as LazyListScope
                val messageItems = capturedA as List<*>
                val onEvent = capturedC as (Any?) -> Any?
                val size = messageItems.size
                val contentType = HomeIndexKeyFactory(messageItems, 15)
                val itemContent = MessageItemFactory(messageItems, onEvent, 1)
                // The message items are added first, then the section built from messageHolder and
                // onEvent is appended after them.
                listScope.items(size, null, contentType, R0.c_2(itemContent, true, -632812321))
                val messageHolder = capturedB as MessageHolder
                g3.f_2.j(listScope, R0.c_2(SectionContent(12, messageHolder, onEvent), true, 917510769))
                return Unit
            }
            17 -> {
                val onEvent = capturedC as (Any?) -> Any?
                val observer = EventObserver(onEvent, 5)
                val owner = capturedA as LifecycleOwner
                // The observer is registered when invoked; the returned LifecycleDisposer carries
                // onDispose, the owner and that observer.
                owner.lifecycle.addObserver(observer)
                val onDispose = capturedB as () -> Any?
                return LifecycleDisposer(onDispose, owner, observer, 4)
            }
            18 -> {
                val listScope = p as LazyListScope
                val scope = capturedA as CoroutineScope
                // The route item, the RouteEmpty content and the controller section are added in
                // this fixed order.
                g3.f_2.A(listScope, R0.c_2(RouteItem(scope, 0), true, -1655309111))
                g3.f_2.j(listScope, RouteEmpty.content)
                val routeController = capturedB as RouteController
                val state = capturedC as MutableState<*>
                g3.f_2.j(listScope, R0.c_2(SectionContent(14, routeController, state), true, -217938115))
                return Unit
            }
            19 -> {
                val code = p as CountryCode
                val phoneCount = code.phoneLength
                (capturedC as J0.j0_2).e(phoneCount)
                val params = capturedA as EditProfileParams?
                if (params != null) {
                    // The area code is written only when profile params were supplied; the
                    // callback below runs with true either way.
                    params.areaCode = code.areaCode
                }
                (capturedB as (Any?) -> Any?).invoke(true)
                return Unit
            }
            20 -> {
                val countryCode = p as String
                val state = capturedC as MutableState<Any?>
                // The state is set before the query task is launched and before the callback
                // receives the same code.
                state.value = countryCode
                (capturedA as CoroutineScope).launch(block = QueryUpdateTask(state, null))
                (capturedB as (Any?) -> Any?).invoke(countryCode)
                return Unit
            }
            21 -> {
                val result = p as String
                // capturedB is a File here but a String in case 22, even though both cases read
                // capturedA as a String and capturedC as the manager.
                return WBRNPhotoUploadViewManager.handleUploadResult(capturedA as String,
                        capturedC as WBRNPhotoUploadViewManager, capturedB as File, result)
            }
            22 -> {
                val e = p as Throwable
                return WBRNPhotoUploadViewManager.handleUploadError(capturedA as String,
                        capturedC as WBRNPhotoUploadViewManager, capturedB as String, e)
            }
            else -> {
                // p must be an Int here, since this branch also catches every unknown caseIndex.
                val index = p as Int
                val clickItems = capturedB as List<*>?
                var title: String? = null
                if (clickItems != null) {
                    // getOrNull keeps an out-of-range index from throwing: index 5 in a three-item
                    // list leaves the title null.
                    val item = clickItems.getOrNull(index) as ClickItem?
                    if (item != null) {
                        title = item.title
                    }
                }
                val context = capturedC as Context
                // A null title is appended as the text "null"; the duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(context, "点击了-" + title, 0).show()
                return Unit
            }
        }
    }
}
