/*
 * Acts as a zero-argument function object whose invoke picks a branch by the integer kind and
 * casts the untyped target and argument to the types that branch expects. Side-effect branches
 * (focus, settings screen, image picker, toasts and coroutine launches) return Unit, while the
 * others return the result of the call they forward to, such as serializer helpers, chat queries
 * or a user agent string. A kind paired with the wrong target or argument type fails with
 * ClassCastException only when invoked, not when constructed. The file-level suppressions let it
 * call internal kotlinx.serialization members directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.dispatch10

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.mine.net.OpenLoginDialogLambda
import app.rn.tools.ClearBundleCacheCoroutine
import calls.mapCall
import app.chat.retry.ChatMessageAction
import app.chat.retry.ChatViewModel
import app.chat.retry.resendFailedMessage
import chatclient.ChatClientHolder
import app.chat4.msgPopupResendClickLog
import app.chat.SwitchLambda
import chatquery.ChannelListQuery
import chatquery.ChannelQuery
import app.annotations.ChatChannelRepository
import chatrequests.queryChannel
import com.ok.intl.feature.im.chat.ChatPageParams
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo
import com.ok.intl.feature.main.screen.mine.model.MineModel
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import dialog.DismissEvent
import dialog.HideEvent
import app.chat.image.GalleryLoadCoroutine
import app.chat.image.ChatImageCardItem
import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import app.analytics3.BannerClickTracker
import minescreen.MineScreenHost
import account.profile.edit.ProfilePicEditClickLogger
import app.status.LoadingJob
import app.status.StatusController
import chatvideo.NavigateToVideoPlayer
import chatvideo.ChatVideoCardItem

/**
 * Instances hold no mutable state, so invoking the same dispatcher twice repeats its side effect,
 * for example launching a second coroutine or opening the settings screen again.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {
    /** Kind 1, the Mine header's banner tap, as MineHeaderItem builds it: the screen and its body state. */
    internal constructor(screen: app.analytics3.MineListContent, bodyState: androidx.compose.runtime.State<*>) :
        this(1, minescreen.MineScreenHost(screen.repository), bodyState)

    /**
     * Casts to generic types such as MutableState<MineModel.MineBodyModel> check only the raw
     * class at runtime, so a wrong element type surfaces later, where the value is read.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val requestWhenGranted = target as FocusState
            // Focus is requested only for these two states; any other state leaves focus
            // unchanged.
            if (requestWhenGranted == FocusPending || requestWhenGranted == FocusRequested) {
                (argument as FocusRequester).requestFocus()
            }
            Unit
        }
        1 -> {
            val viewModel = (target as MineScreenHost).viewModel
            val mineBannerItemModel =
                (argument as MutableState<MineModel.MineBodyModel>).value.banner?.list?.firstOrNull()
            // Falls back to "0" when the banner, its list or its first item is missing, so an
            // empty banner list still logs a click with id "0".
            val bannerId = mineBannerItemModel?.bannerId ?: "0"
            val data =
                (argument as MutableState<MineModel.MineBodyModel>).value.banner?.list?.firstOrNull()
            var url = data?.action ?: ""
            // Falls back to the publish page when the banner has no action
            if (url.isBlank()) {
                url =
                    "okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%2C%22params%22%3A%7B%22initRoute%22%3A%22Publish%22%7D%7D&needLogin=true"
            }
            // Navigation runs in the view model's scope, while the click log runs in the tracker's
            // own scope.
            viewModel.viewModelScope.launch(block = OpenLoginDialogLambda(url))
            viewModel.tracker.scope.launch(block = BannerClickTracker(bannerId))
            Unit
        }
        2 -> {
            (target as ((HideEvent) -> Any?)?)?.invoke(HideEvent)
            (argument as () -> Any?)()
            Unit
        }
        3 -> {
            val context = target as Context
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package:" URI with this app's package name makes the details-settings intent open
            // this app's own page.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.setData(uri)
            context.startActivity(intent)
            (argument as ((DismissEvent) -> Any?)?)?.invoke(DismissEvent)
            Unit
        }
        4 -> {
            // Kinds 4 to 8 return the helper's result directly; note the argument order differs,
            // since kinds 4 and 6 pass the String first and kind 5 passes the serializer first.
            SealedClassSerializer.c(target as String, argument as SealedClassSerializer<*>)
        }
        5 -> {
            EnumSerializer.a(target as EnumSerializer<*>, argument as String)
        }
        6 -> {
            ObjectSerializer.b(target as String, argument as ObjectSerializer<*>)
        }
        7 -> {
            JsonNamesMapKt.a(target as SerialDescriptor, argument as Json)
        }
        8 -> {
            JsonNamesMapKt.b(target as SerialDescriptor, argument as JsonNamingStrategy)
        }
        9 -> {
            // Only the plain text is forwarded, so selection and composition ranges are dropped.
            val text = (argument as TextFieldValue).text
            (target as (String) -> Any?).invoke(text)
            Unit
        }
        10 -> {
            val viewModel = target as ChatViewModel
            val chatTracker = viewModel.chatTracker
            val params = viewModel.chatState.pageParams.value as ChatPageParams?
            val talkId = params?.talkId ?: ""
            // The log is launched before the resend, but both run as separate coroutines, so their
            // completion order is not fixed.
            chatTracker.scope.launch { msgPopupResendClickLog(talkId) }
            viewModel.viewModelScope.launch(
                block = resendFailedMessage(viewModel, argument as ChatMessageAction)
            )
            Unit
        }
        11 -> {
            (target as CoroutineScope).launch { GalleryLoadCoroutine(argument as ChatImageCardItem).load() }
            Unit
        }
        12 -> {
            (target as CoroutineScope).launch { ProfilePicEditClickLogger().log() }
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            (argument as ManagedActivityResultLauncher<Intent, *>).launch(intent)
            Unit
        }
        13 -> {
            (target as CoroutineScope).launch(block = LoadingJob(argument as StatusController))
            Unit
        }
        14 -> {
            (target as CoroutineScope).launch { with(NavigateToVideoPlayer(argument as ChatVideoCardItem)) { invoke() } }
            Unit
        }
        15 -> {
            // The channel type is always "messaging", and the target string is used as the channel
            // id.
            queryChannel("messaging", target as String, argument as ChannelQuery)
        }
        16 -> {
            WBRNPhotoUploadViewManager.onAddPhotoClick(
                target as WBRNPhotoUploadViewManager,
                argument as com.facebook.react.uimanager.ThemedReactContext
            )
        }
        17 -> {
            (target as ((Any?) -> Any?)?)?.invoke((argument as AvatarInfo).userId)
            Unit
        }
        18 -> {
            "navigationByPath ${target as String}, ${argument as HashMap<*, *>}"
        }
        19 -> {
            // Builds an ASCII-only user agent from app, installer and device details
            val context = argument as Context
            val packageManager = context.packageManager
            // Each lookup is wrapped in runCatching, so a thrown exception or a null result
            // becomes a placeholder, for example a null versionName gives "nameNotFound".
            val versionName = runCatching {
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName
            }.getOrNull() ?: "nameNotFound"
            val versionCode = runCatching {
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // SDK 28 and later read longVersionCode; older releases fall back to the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toString() else packageInfo.versionCode.toString()
            }.getOrNull() ?: "versionCodeNotFound"
            val appName = context.applicationInfo?.let { info ->
                if (info.labelRes == 0) info.nonLocalizedLabel?.toString() else context.getString(info.labelRes)
            } ?: "UnknownApp"
            val brand = Build.MANUFACTURER
            val model = Build.MODEL
            val sdkInt = Build.VERSION.SDK_INT
            val androidVer = Build.VERSION.RELEASE
            val installerName = runCatching {
                // SDK 30 and later use getInstallSourceInfo; older releases use
                // getInstallerPackageName, and a null result or an exception gives
                // "StandAloneInstall".
                if (sdkInt >= 30) packageManager.getInstallSourceInfo(context.packageName).installingPackageName else packageManager.getInstallerPackageName(context.packageName)
            }.getOrNull() ?: "StandAloneInstall"
            val ua = "$appName / $versionName($versionCode); $installerName; ($brand; $model; SDK $sdkInt; Android $androidVer)"
            // NFD splits accented letters into a base letter plus a combining mark, and the regex
            // then removes every non-ASCII char, so "é" becomes "e", while characters with no
            // ASCII base are dropped entirely.
            Regex("[^\\p{ASCII}]").replace(Normalizer.normalize(ua, Normalizer.Form.NFD), "")
        }
        20 -> {
            (target as ChatClientHolder).client.getMessage(argument as String)
        }
        21 -> {
            (target as ChatClientHolder).client.queryChannels(argument as ChannelListQuery)
        }
        22 -> {
            (target as CoroutineScope).launch(
                Dispatchers.Main,
                block = ClearBundleCacheCoroutine(argument as Context, null)
            )
            Unit
        }
        23 -> {
            val context = argument as Context
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "点击去提问", 0).show()
        }
        else -> {
            // Every kind not matched above, including negative values and values over 23, ends
            // here; it queries channels with the repository's current connection id and maps the
            // result through SwitchLambda with selector 19.
            val repository = target as ChatChannelRepository
            val map = mapCall(
                repository.channelApi.queryChannels(repository.connectionId(), argument as QueryChannelsRequest),
                SwitchLambda(repository, 19)
            )
            map
        }
    }
}
