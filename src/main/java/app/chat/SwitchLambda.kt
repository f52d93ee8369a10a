/*
 * A single function object whose body is chosen by caseIndex. captured is the value that case
 * closes over, and arg is the call argument. Each case casts both to the types it expects, so
 * pairing an index with values of other types fails with ClassCastException. Cases cover chat and
 * connection listeners, form and dialog callbacks, type-name formatting, serialization helpers and
 * channel mapping. Every index not in 0 through 18 falls into the channel-mapping branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.account.AccountSettingsViewModel
import app.carrier.CarrierDialogOptions
import app.carrier.CarrierViewModel
import app.carrier2.CarrierTestViewModel
import app.chat.channel.ChannelResponseMapper
import app.chat.retry.ChatMessageAction
import app.chat.retry.RefreshLambda
import app.chat.retry.RetryAllMessages
import app.chat.retry.RetryFailedMessage
import app.chat.retry.ChatViewModel as RetryChatViewModel
import app.compose.EffectDisposer
import app.connection.ConnectionSnapshot
import app.dialog3.DialogState
import app.dialogpage.ComposePageViewModel
import app.dialogpage.DialogPageRoute
import app.dialogpage.DialogPageState
import app.dispatch10.ActionDispatcher
import app.dispatcher.EventDispatcher
import app.event.ChatEvent
import app.gallery.ImageItem
import app.im.ImClient
import app.im.status.ConnectedStatus
import app.log.ImLog
import app.mine.net.MineViewModel
import com.ok.intl.R
import app.registry2.EventRegistry
import localization.MessageContent
import chat.connection.ChatStateHolder
import chat.connection.StateSource
import io.getstream.chat.android.client.api2.model.response.QueryChannelsResponse
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModuleCollector
import login.EmailVerificationViewModel
import org.json.JSONArray
import org.koin.core.scope.Scope

/**
 * Dispatches one of several lambda bodies, chosen by caseIndex.
 */
class SwitchLambda(
    val captured: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Some cases return a value (a String, a Boolean, a List), while the callback cases return
     * Unit.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> EffectDisposer(captured as Scope, 7)
        1 -> run {
            fun onChatEvent(listener: StateSource, event: ChatEvent) {
                // Listener kind 0 only logs the event; every other kind forwards it to the
                // listener's own EventDispatcher.
                when (listener.kind) {
                    0 -> ImLog.log("onEvent", event.text(), ImClient.logger, "IntlIM", null)
                    else -> EventDispatcher.dispatch(listener.source as EventDispatcher, event)
                }
            }
            onChatEvent(arg as StateSource, captured as ChatEvent)
        }
        2 -> run {
            fun onConnected(listener: StateSource, status: ConnectedStatus) {
                val event = status.event
                // For kind 0, the connection id is logged and the shared ChatStateHolder is set to
                // CONNECTED. Other kinds forward the raw event.
                when (listener.kind) {
                    0 -> {
                        ImLog.log(
                            "connectStatusChanged",
                            "onConnected:${event.connectionId}",
                            ImClient.logger,
                            "IntlIM",
                            null
                        )
                        (listener.source as ChatStateHolder)
                            .update(ConnectionSnapshot.CONNECTED)
                    }
                    else -> EventDispatcher.dispatch(listener.source as EventDispatcher, event)
                }
            }
            onConnected((arg as StateSource), (captured as ConnectedStatus))
        }
        3 -> run {
            // The input callback runs before the stored email is updated.
            fun onEmailChanged(vm: EmailVerificationViewModel, newEmail: String) {
                vm.onEmailInput(newEmail)
                vm.updateEmail(newEmail)
            }
            onEmailChanged(captured as EmailVerificationViewModel, (arg as String))
        }
        4 -> run {
            fun onConfirmResult(vm: MineViewModel, params: HashMap<String, Any?>) {
                // Header info is refetched only when the dialog reports "OnConfirm"; any other
                // back type, or a missing key, does nothing.
                if (params["ConfirmDialogBackType"] == "OnConfirm") {
                    vm.viewModelScope.launch { vm.fetchHeaderInfo() }
                }
            }
            onConfirmResult((captured as MineViewModel), (arg as HashMap<String, Any?>))
        }
        5 -> run {
            // Formats a type projection as text. A null variance is the star projection, giving
            // "*". OUT over a type named kotlin.String gives "out kotlin.String", and INVARIANT
            // gives just the name.
            val projection = arg as KTypeProjection
            val variance = projection.variance
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                // Types that are not a TypeReference fall back to toString().
                val typeName = (type as? TypeReference)?.a(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeName
                    KVariance.IN -> "in $typeName"
                    KVariance.OUT -> "out $typeName"
                }
            }
        }
        // Cases 6 to 10 only cast their two values and pass them to the named serialization
        // members.
        6 -> SerialDescriptorImpl.b(captured as SerialDescriptorImpl, arg as Int)
        7 -> ObjectSerializer.a(captured as ObjectSerializer<*>, arg as ClassSerialDescriptorBuilder)
        8 -> PluginGeneratedSerialDescriptor.a(captured as PluginGeneratedSerialDescriptor, arg as Int)
        9 -> TripleSerializer.a(captured as TripleSerializer<*, *, *>, arg as ClassSerialDescriptorBuilder)
        10 -> SerializersModuleCollector.DefaultImpls.a(captured as KSerializer<*>, arg as List<*>)
        11 -> run {
            val vm = captured as CarrierViewModel
            // Options are set before visibility, so anything that reacts to dialogVisible turning
            // true already sees the new options.
            vm.dialogOptions.value = arg as CarrierDialogOptions
            vm.dialogVisible.value = true
        }
        12 -> run {
            fun onMessageAction(
                retryViewModel: RetryChatViewModel,
                retryAction: ChatMessageAction,
            ) {
                // A single failed message is always reported for resend. The confirm dialog is
                // shown only when the talk state does not set skipResendConfirm.
                if (retryAction is RetryFailedMessage) {
                    val repo = retryViewModel.chatInfoRepository
                    // A missing page params yields an empty talk id rather than skipping the
                    // report.
                    val talkId = repo.pageParams.value?.talkId.orEmpty()
                    val msgId = retryAction.messageItem.commonInfo.msgId
                    val reporter = retryViewModel.resendReporter
                    reporter.scope.launch { sendResend(talkId, msgId) }
                    if (!repo.talkState.value.skipResendConfirm) {
                        // The dialog's confirm action is ActionDispatcher case 10 over the same
                        // view model and action. The two RefreshLambda cases 0 and 1 fill the
                        // dialog's last two callbacks.
                        val confirm = ActionDispatcher(10, retryViewModel, retryAction)
                        val logTalkId = repo.pageParams.value?.talkId.orEmpty()
                        reporter.scope.launch { showResendLog(logTalkId) }
                        repo.emitEvent(
                            DialogState(
                                MessageContent("", R.string.retry_fail_dialog_content),
                                MessageContent(""),
                                MessageContent("", R.string.retry_fail_dialog_negative),
                                MessageContent("", R.string.retry_fail_dialog_positive),
                                confirm,
                                RefreshLambda(retryViewModel, 0),
                                RefreshLambda(retryViewModel, 1),
                            ),
                        )
                    }
                } else if (retryAction is RetryAllMessages) {
                    // RetryAllMessages resends everything in the view model's scope. Any other
                    // action type is ignored.
                    retryViewModel.viewModelScope.launch { retryViewModel.sendAllMessages() }
                }
            }
            onMessageAction((captured as RetryChatViewModel), (arg as ChatMessageAction))
        }
        13 -> run {
            fun onLoginResult(vm: AccountSettingsViewModel, params: HashMap<String, Any?>) {
                val logger = ImClient.logger
                logger.debug("Login.AccountSettingsScreen", null) {
                    "accountlogin-30493- params= $params"
                }
                // TextUtils.equals returns false when either side is null, so a missing "result"
                // or "sence" key simply skips the branch.
                if (TextUtils.equals(params["result"] as CharSequence?, "true")) {
                    val scene = params["sence"] as CharSequence?
                    if (TextUtils.equals(scene, "add")) {
                        logger.debug("Login.AccountSettingsScreen", null) {
                            "accountlogin-30493-成员管理添加成员,触发登录弹框@"
                        }
                        // The common state is set only for result "true" with scene "add"; it is
                        // never set back to false here.
                        vm.commonState.value = true
                    }
                }
            }
            onLoginResult((captured as AccountSettingsViewModel), (arg as HashMap<String, Any?>))
        }
        14 -> run {
            // Returns true if the event is an instance of any captured class, and false for an
            // empty array.
            val event = arg as ChatEvent
            (captured as Array<Class<*>>).any { it.isInstance(event) }
        }
        15 -> run {
            fun onImagesSelected(
                payload: HashMap<String, Any?>,
                onResult: Function1<List<ImageItem>, Unit>,
            ) {
                // With no "selectedImgs" string, onResult is never called.
                val selectedImgs =
                    payload["selectedImgs"] as String? ?: return
                // Json with its default settings rejects unknown keys and malformed entries by
                // throwing SerializationException, which triggers the org.json fallback below.
                val parsed = try {
                    Json.decodeFromString<List<ImageItem>>(selectedImgs)
                } catch (e: SerializationException) {
                    Log.e("onMenuClick", "解析图片数据异常: ${e.message}")
                    // The fallback reads only filePath and isVideo, so every other ImageItem field
                    // keeps its default. A JSONException raised here is not caught.
                    val jsArray = JSONArray(selectedImgs)
                    val imageItemsList = ArrayList<ImageItem>()
                    for (i in 0 until jsArray.length()) {
                        val jsItem = jsArray.getJSONObject(i)
                        val filePath = jsItem.getString("filePath")
                        val isVideo = jsItem.getBoolean("isVideo")
                        val imageItem =
                            ImageItem(filePath = filePath, isVideo = isVideo)
                        imageItemsList.add(imageItem)
                        println("filePath: $filePath, isVideo: $isVideo")
                    }
                    imageItemsList
                }
                // onResult gets the list from whichever path succeeded.
                onResult(parsed)
            }
            onImagesSelected(
                (arg as HashMap<String, Any?>),
                (captured as Function1<List<ImageItem>, Unit>)
            )
        }
        16 -> run {
            fun showDialogPages(vm: ComposePageViewModel, items: List<DialogPageRoute>) {
                // Routes whose dialogPageName has no EventRegistry entry are dropped.
                val pages = items.mapNotNull {
                    val route =
                        EventRegistry.entries[it.dialogPageName] ?: return@mapNotNull null
                    DialogPageState(it.pageParamsJsonString, it.commonParams, route)
                }
                // The state's whole dialogPages list is replaced, not appended to. An input with
                // no known routes clears it.
                vm.state.update { state ->
                    state.copy(dialogPages = pages.filterNotNull())
                }
            }
            showDialogPages((captured as ComposePageViewModel), (arg as List<DialogPageRoute>))
        }
        // Runs another SwitchLambda on the list and discards its result, so this case always
        // returns Unit.
        17 -> {
            (captured as SwitchLambda).invoke(arg as List<*>)
            Unit
        }
        18 -> run {
            // Same order as case 11: options first, then visibility.
            val vm = captured as CarrierTestViewModel
            vm.dialogOptions.value = arg as CarrierDialogOptions
            vm.dialogVisible.value = true
        }
        else -> (arg as QueryChannelsResponse).channels.map {
            (captured as ChannelResponseMapper).toChannel(it)
        }
    }
}
