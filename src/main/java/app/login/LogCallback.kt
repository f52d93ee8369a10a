/*
 * Maps an integer type to either a fixed log message or a freshly built object, so one class can
 * serve as many different `() -> Any?` suppliers. `invoke` re-runs the chosen branch on every
 * call, so object-building branches hand back a new instance each time, except where the branch
 * returns a shared static member. The larger branches build an API config with its interceptors,
 * JSON mappers for a generic map and for chat DTOs, and, as the fallback, a disk cache sized from
 * the volume it lives on.
 */
package app.login

import app.api.ApiConfig
import app.api.ApiConfigBuilder
import app.callbacks.ResourceCallback
import app.chatjson.ChatDtoAdapterFactory
import app.collections2.BuiltInAdapterFactory
import app.collections2.JsonMapper
import app.chat.ui.ComposeUtils
import app.content.ContentHost
import app.content.ContentState
import app.content.PluginSetup
import app.diskcache.DiskCacheImpl
import app.dispatchers.IoDispatcher
import app.jobs.LambdaSlot
import app.jobs.ResetFlagsAction
import app.jobs.ServiceHost
import im.cache.ErrorMsgCacheManager
import app.files.FileSystems
import app.image.DefaultProvider
import app.image.FallbackProvider
import app.image.LocalProviders
import chat.connection.ChatStateHolder
import locale.LocaleFetcher
import app.notify.AppDispatchers
import app.notify.JobHandle
import app.notify.JobKey
import app.network2.NetworkPhase
import app.requests.RequestKeys
import app.responses.ResponsePhase
import app.garrenex.StatsReporter
import app.runtime.ChainedCallback
import app.screens.ScreenState
import app.serialization.JsonMapperBuilder
import app.locale.settings.ManualUpdateSetting
import app.locale.settings.StartupSetting
import app.sheet.SheetHost
import business.BusinessTracker
import app.types.TypeFactory
import im.talklist.UnreadCountTracker
import app.upload2.SuspendBranchAction
import app.upload2.UploadRegistry
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import io.getstream.chat.android.client.parser2.adapters.AttachmentDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DateAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamMemberDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamModerationDetailsDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.DownstreamUserDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.ExactDateAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamChannelDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMemberDataDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMemberDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamMessageDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamReactionDtoAdapter
import io.getstream.chat.android.client.parser2.adapters.UpstreamUserDtoAdapter
import android.os.StatFs
import com.google.android.gms.maps.GoogleMapOptions
import com.ok.intl.feature.main.screen.home.data.HomeDynamicNetworkContentItem
import com.dortefen.service.api.im.payload.WBIMBasePayload
import java.util.Date

/**
 * Because it implements the Kotlin function type, an instance can be passed wherever a lazy `() ->
 * Any?` is expected. An example is the log-message argument `LogCallback(0)` in `launchLoginSync`.
 * Any type with no matching branch, including negatives and values above 28, falls through to
 * `else` and builds a `DiskCacheImpl`.
 */
class LogCallback(val type: Int) : () -> Any? {
    @Override
    override fun invoke(): Any? = when (type) {
        // Logged by `launchLoginSync` right before it saves login info carrying the new ticket.
        0 -> "fetch ticket exchange successful"
        // Also StatsReporter's (app/garrenex) message when a navigation state fails to decode.
        1 -> "parseReactNavigationState fail"
        2 -> {
            val h = ContentHost.current
            ContentState.create()
        }
        3 -> GoogleMapOptions()
        4 -> "onDismissRequest"
        5 -> UploadRegistry()
        6 -> "getLocaleData"
        7 -> BusinessTracker()
        8 -> {
                // The builder is enabled, its engine setup is wrapped, and `PluginSetup(8)` is
                // installed under `RequestKeys.key`, all before the builder is handed to
                // `ApiConfig`.
                val e = ApiConfigBuilder()
                e.enabled = true
                val engineSetup = e.engineSetup
                // The previous `engineSetup` is read first and given to the wrapper, so assigning
                // the wrapper keeps the old setup reachable instead of dropping it.
                e.engineSetup = ChainedCallback(2, engineSetup)
                e.install(RequestKeys.key, PluginSetup(8))

                // Read back after wrapping, so the setup invoked on the slot is the
                // `ChainedCallback`, not the original.
                val setup = e.engineSetup
                val shared = ServiceHost.shared
                val c = LambdaSlot()
                c.function = ResetFlagsAction.resetter
                c.arity = 10
                // The slot's function and arity are filled in before setup runs on it and before
                // `ServiceHost` receives it.
                setup.invoke(c)
                val h = ServiceHost(c)

                val c2 = ApiConfig(h, e)

                // `!!` throws `NullPointerException` if the context has no entry under
                // `JobKey.instance`. The cast throws `ClassCastException` if that entry is not a
                // `JobHandle`. `ResourceCallback(h, 20)` is attached to run when that job
                // completes.
                val d = c2.context[JobKey.instance]!!
                (d as JobHandle).onCompletion(ResourceCallback(h, 20))

                // Three interceptors are registered, in this order, on the same request phase
                // `NetworkPhase.STATE_ALT`. A fourth goes on the response pipeline.
                val v = ScreenState(3, null, 1)
                val pipeline = c2.requestPipeline
                val phase = NetworkPhase.STATE_ALT
                pipeline.intercept(phase, v)
                pipeline.intercept(phase, ScreenState(3, null, 2))
                pipeline.intercept(phase, SuspendBranchAction(3, null, 0))
                val b = ScreenState(3, null, 3)
                c2.responsePipeline.intercept(ResponsePhase.state, b)

                // Each `invoke` with type 8 returns a separately configured `ApiConfig`.
                c2
        }
        9 -> "hasHost"
        10 -> " Getting OAID has exception.  "
        11 -> "UnauthorizedInterceptor: After response "
        12 -> Unit
        13 -> ChatStateHolder()
        14 -> ErrorMsgCacheManager()
        15 -> UnreadCountTracker()
        16 -> SheetHost()
        17 -> true
        18 -> HomeDynamicNetworkContentItem.Unknown.createSerializer()
        19 -> LocaleFetcher()
        20 -> StartupSetting()
        21 -> ManualUpdateSetting()
        22 -> {
                val o = JsonMapperBuilder(1)
                // The map type is passed as a parameterized type because `Map::class.java` alone
                // carries no type arguments after erasure.
                JsonMapper(o).adapter<Map<String, Any>>(TypeFactory.parameterized(Map::class.java, String::class.java, Any::class.java))
        }
        23 -> {
            val a = LocalProviders.provider
            DefaultProvider.instance
        }
        24 -> FallbackProvider.instance

        25 -> "getBuiltInData "

        26 -> WBIMBasePayload.serializer()
        27 -> {
            // Registers type adapters for `Date` and `ExactDate`, then `BuiltInAdapterFactory`,
            // then each chat DTO adapter, then `ChatDtoAdapterFactory`, all on one builder before
            // the mapper is created.
            val o = JsonMapperBuilder(1)

            o.registerType(Date::class.java, DateAdapter())
            o.registerType(ExactDate::class.java, ExactDateAdapter())

            o.addFactory(BuiltInAdapterFactory(7))

            o.addAdapter(DownstreamMessageDtoAdapter)
            o.addAdapter(DownstreamModerationDetailsDtoAdapter)
            o.addAdapter(UpstreamMessageDtoAdapter)
            o.addAdapter(DownstreamChannelDtoAdapter)
            o.addAdapter(UpstreamChannelDtoAdapter)
            o.addAdapter(AttachmentDtoAdapter)
            o.addAdapter(DownstreamReactionDtoAdapter)
            o.addAdapter(UpstreamReactionDtoAdapter)
            o.addAdapter(DownstreamUserDtoAdapter)
            o.addAdapter(UpstreamUserDtoAdapter)
            o.addAdapter(DownstreamMemberDtoAdapter)
            o.addAdapter(UpstreamMemberDtoAdapter)
            o.addAdapter(UpstreamMemberDataDtoAdapter)

            o.addFactory(ChatDtoAdapterFactory.instance)
            JsonMapper(o)
        }
        // The string is built at call time, so it reflects the current value of
        // `ComposeUtils.defaultDispatcher`.
        28 -> "onActivityConfigChanged = ${ComposeUtils.defaultDispatcher}"
        else -> {
            val a = FileSystems.system
            val defaultScheduler = AppDispatchers.defaultScheduler

            val d = IoDispatcher.instance
            // The cache lives in a `coil3_disk_cache` subdirectory of the temp directory. The
            // returned cache also uses the system file system and `IoDispatcher.instance`.
            val c = FileSystems.tempDirectory.resolve("coil3_disk_cache")
            // Disk cache sized at 2% of the volume, kept between 10 MiB and 250 MiB.
            val l = try {
                val file = c.toFile()
                // `mkdir`'s result is ignored; it returns false when the directory already exists,
                // which is fine here. `StatFs` still needs the path to exist.
                file.mkdir()

                val statFs = StatFs(file.absolutePath)

                val blockCountLong = statFs.blockCountLong
                val blockSizeLong = statFs.blockSizeLong
                // The size is based on total volume size (blocks × block size), not free space.
                // For example, a 64 GiB volume gives 0.02 × 68719476736 ≈ 1374389534, clamped down
                // to 262144000. A 256 MiB volume gives 5368709, raised to 10485760.
                val cacheSize = 0.02 * (blockSizeLong * blockCountLong)
                cacheSize.toLong().coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
                // Any exception from creating the directory or querying `StatFs` falls back to the
                // 10 MiB floor.
                10485760L
            }

            DiskCacheImpl(l, d, a, c)
        }
    }
}
