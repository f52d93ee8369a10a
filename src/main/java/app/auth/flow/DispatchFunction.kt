/*
 * Bundles a receiver object with an integer id into a zero-argument function, so a caller can hold
 * one deferred action and run it later through invoke(). invoke() picks a branch by id, casts the
 * receiver to the type that branch expects, and then does one of three things: returns a value
 * computed from the receiver, starts coroutine work, or updates the receiver's state and returns
 * Unit. The receiver and id are fixed at construction, so whoever builds an instance must pair
 * each id with a receiver of the matching type. A mismatch fails with ClassCastException only when
 * invoke() runs.
 */
package app.auth.flow

import android.content.res.Configuration
import android.support.v4.media.session.b_2
import androidx.lifecycle.W_2
import app.actionlog.EventTracker
import app.actionlog.LoginStateLambda
import app.analytics2.AnalyticsLogger
import app.analytics2.LoginStateObserver
import io.getstream.result.call.Call
import app.carrier.CarrierViewModel
import app.chat.ChatPageViewModel
import app.chat.ChatSessionReset
import app.chat.dialog.CountryViewModel
import app.chat.dialog.RegionWaitAction
import app.chat.media.ChatStateUpdater
import app.chat.media.MediaEventListener
import app.chat.media.ScreenViewModel
import app.chat2.ChatStateHolder
import app.collect.IterableOps
import app.content.ContentState
import app.content.Entry
import app.coroutine.IoDispatcher
import app.dispatch10.DispatchToken
import app.flash.StringConcatHelper
import app.image.ImageLoader
import app.image.engine
import app.image.state
import app.image.decode.DecodeRequest
import app.image.gif.GifRequest
import coil3.disk.DiskCache as ImageState
import app.jsonstore.JsonDirLambda
import app.jsonstore.JsonFileStore
import app.locale3.CountryItem
import app.login2.LoginStageState
import app.media3.LogCameraSizeCoroutine
import app.media3.MediaPickerViewModel
import app.mine.language.LanguageViewModel
import app.mine.language.ResetSelectionAction
import app.notify.CoroutineBuilders
import app.notify.ScopeFactory
import app.onboarding.PendingSite
import app.reflect.ReflectionHolder
import app.share.ShareData
import app.svg.SvgDecoder
import com.facebook.react.bridge.ReactApplicationContext
import app.content.ContentHolder as S_2
import com.ok.intl.feature.im.chat.ChatPageParams
import com.ok.intl.login.StageParams
import com.ok.rn.carrier.modules.WBInitialParams
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.SerialDescriptor
import login.EditProfileViewModel
import org.json.JSONObject

// Each id selects one deferred action performed on the receiver
class DispatchFunction(val receiver: Any?, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch produces an Any?. Strings, lookups and values from async calls are returned
        // as they are, while branches run only for their side effects end in Unit.
        return when (id) {
            0 -> {
                val viewModel = receiver as MediaPickerViewModel
                // Ids 0, 12, 15, 19 and 20 share this shape. The coroutine body is built from the
                // view model with a null second argument, and the launch result is discarded so
                // the branch returns Unit.
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    LogCameraSizeCoroutine(viewModel, null),
                    3
                )
                Unit
            }

            1 -> {
                // Returns the receiver itself after the cast, so the only effect is a
                // ClassCastException when the receiver is not a Call.
                receiver as Call<*>
            }

            // runBlocking holds the calling thread until decode() finishes, so this branch returns
            // only after decoding is complete. Ids 5 and 25 behave the same way.
            2 -> {
                // Coil's BitmapFactoryDecoder (coil-core, served) decodes this way itself: handed on to its public decode().
                runBlocking { (receiver as DecodeRequest).decode() }
            }

            3 -> {
                val holder = receiver as ReflectionHolder
                // Collects the names of every member the reflected class exposes, properties and
                // functions alike. Overloaded functions add the same name more than once, and the
                // cast throws if holder.type is not a KClass.
                val memberNames = (holder.type as KClass<*>).members.map { it.name }
                // Searches the collected names for "extraData" and returns the lookup's result
                // directly.
                IterableOps.lookup(memberNames, "extraData")
            }

            // The cast still runs even though only the string form is used, so a receiver that is
            // not ShareData throws instead of producing text.
            4 -> {
                "The  type of share is not support" + (receiver as ShareData)
            }

            5 -> {
                // Coil's GifDecoder (coil-gif, served) decodes this way itself: handed on to its public decode().
                runBlocking { (receiver as GifRequest).decode() }
            }

            // Like ids 4, 16 and 18, this branch builds a message string and has no other effect.
            6 -> {
                "handleState=" + (receiver as PendingSite)
            }

            7 -> {
                // Reads the configuration's primary locale. For example, an English locale yields
                // the prefix followed by "en".
                StringConcatHelper.concat(
                    "MainActivity onConfigurationChanged = ",
                    (receiver as Configuration).locale.language
                )
            }

            // Calling toString() on the nullable message turns an exception without a message into
            // the text "null" rather than returning null.
            8 -> {
                (receiver as Exception).message.toString()
            }

            // Returns null when the text is unset. A non-null value of any type other than String
            // makes the cast throw.
            9 -> {
                (receiver as ChatStateHolder).text.value as String?
            }

            10 -> {
                val logger = receiver as AnalyticsLogger
                // Unlike the launch branches, this returns what CoroutineBuilders.async gives
                // back, so the caller receives it. Ids 13 and 23 do the same.
                CoroutineBuilders.async(logger.scope, null, LoginStateObserver(logger, null), 3)
            }

            11 -> {
                // Ids 11 and 17 pass their receiver to the same b_2.F call and return its result.
                b_2.F(receiver as ChatPageParams)
            }

            12 -> {
                val viewModel = receiver as ChatPageViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    ChatSessionReset(viewModel, null),
                    3
                )
                Unit
            }

            13 -> {
                val tracker = receiver as EventTracker
                // Uses the scope held by the tracker itself rather than one obtained from a view
                // model.
                CoroutineBuilders.async(tracker.scope, null, LoginStateLambda(tracker, null), 3)
            }

            // A null state passes the nullable cast, while any value that is not an ImageState
            // throws.
            14 -> {
                (receiver as ImageLoader).engine.state.value as ImageState?
            }

            15 -> {
                val viewModel = receiver as CountryViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    RegionWaitAction(viewModel, null),
                    3
                )
                Unit
            }

            // busId is read through countryInfo when invoke() runs, so the message reflects the
            // item's country info at that moment, not at construction.
            16 -> {
                "Country change before target busid " + (receiver as CountryItem).countryInfo.busId
            }

            17 -> {
                b_2.F(receiver as StageParams)
            }

            18 -> {
                "Current stage updated to: " + (receiver as LoginStageState)
            }

            19 -> {
                val viewModel = receiver as LanguageViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    ResetSelectionAction(viewModel, null),
                    3
                )
                Unit
            }

            20 -> {
                val viewModel = receiver as ScreenViewModel
                CoroutineBuilders.launch(
                    W_2.i(viewModel),
                    null,
                    null,
                    ChatStateUpdater(viewModel, null),
                    3
                )
                Unit
            }

            21 -> {
                (receiver as MediaEventListener).onEvent(DispatchToken.DEFAULT)
                Unit
            }

            22 -> {
                val uiState = (receiver as EditProfileViewModel)._uiState
                // Loops until compareAndSet succeeds against the value just read, so a concurrent
                // write in between forces a retry. The stored value is a copy() made with no
                // arguments changed.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy()))
                Unit
            }

            23 -> {
                // A fresh scope on the IO dispatcher is created on each invoke, so repeated calls
                // with this id never share a scope.
                val scope = ScopeFactory.createScope(IoDispatcher.instance)
                val store = receiver as JsonFileStore
                CoroutineBuilders.async(scope, null, JsonDirLambda(store, null), 3)
            }

            // Returns the descriptor's hash code boxed as an Int, with no other effect.
            24 -> {
                (receiver as SerialDescriptor).hashCode()
            }

            25 -> {
                // Coil's SvgDecoder (coil-svg, served) decodes this way itself: handed on to its public decode().
                runBlocking { (receiver as SvgDecoder).decode() }
            }

            26 -> {
                val viewModel = receiver as CarrierViewModel
                // Sets the flag directly on the calling thread without a coroutine. This branch
                // only ever sets it to false.
                viewModel.isLoading.value = false
                Unit
            }

            27 -> {
                WBInitialParams.formatProtocolLog(receiver as JSONObject)
            }

            28 -> {
                // The next line takes a single snapshot and maps each entry to its id, so an empty
                // snapshot gives an empty list. The ids follow the snapshot's iteration order.
                val contentState = (receiver as S_2).Y as ContentState
                (contentState.snapshot().entries as Iterable<*>).map { (it as Entry).id }
            }

            else -> {
                // Reached for every id not matched above, including negative ids and anything
                // above 28, so an out-of-range id is treated as a request for the record DAO.
                WBRNBrowseRecordManager.obtainRecordDao(receiver as ReactApplicationContext)
            }
        }
    }
}
