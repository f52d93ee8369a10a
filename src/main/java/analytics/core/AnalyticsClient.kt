/*
 * Builds and wires the reporting client. Construction makes a private disk-queue directory and a
 * shared-preferences store, passes them with the store dispatcher and the IO dispatcher into an
 * EventFileStore, and then registers the queued-event plugin. It then starts analyticsInit on
 * mainDispatcher without waiting for it. Dispatchers, the scope and the plugin registry are lazy
 * holders that are created on first access. trackEvent hands each event to trackEventCoroutine on
 * mainDispatcher, and getAesKey reads the volatile settings, which stay null until a settings
 * action sets them.
 */
package analytics.core

import analytics.Plugin
import analytics.QueuedEventPlugin
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.analytics.EventFileStore
import app.analytics.reporting.ForegroundTracker
import app.logging.AppLogger
import prefs.ConnectCallback
import files.FileState
import app.store.Analytics
import app.store.Dispatcher
import app.upload.PluginRegistry
import app.upload.ShutdownHook
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** 上报客户端 */
class AnalyticsClient(application: Application, internal val configuration: Configuration2) :
    Analytics {

    internal val exceptionHandler = LogExceptionHandler(CoroutineExceptionHandler.Key)

    /** 分发器 */
    private val dispatcherLazy = lazy(ExecutorSupplier.DEFAULT_FACTORY)
    /** CoroutineScope */
    private val scopeLazy = lazy(ServiceHolderFactory.androidScopeFactory(this))
    /** 主线程调度器 */
    internal val mainDispatcher =
        lazy(ExecutorSupplier.CACHED_POOL_FACTORY)
    /** 默认线程调度器 */
    internal val defaultDispatcher =
        lazy(ExecutorSupplier.SINGLE_THREAD_FACTORY)
    /** IO线程调度器 */
    internal val ioDispatcher = lazy(ExecutorSupplier.FIXED_POOL_FACTORY)

    /** 插件仓库 */
    internal val pluginRegistry = lazy(ServiceHolderFactory.uploadManagerFactory(this))

    /**
     * Assigned once in init, after the directory and preferences exist and the dispatcher lazies
     * have been created.
     */
    internal val pipeline: EventFileStore

    /** 当前配置 */
    @Volatile
    internal var settings: Settings2? = null
    @Volatile
    private var ready = false

    /** 是否开列追踪 */
    private val trackingEnabled = true

    companion object {
        /**
         * Companion state is shared by every client instance, and construction sets it to true
         * after the pipeline is built.
         */
        var started = false
            set
    }

    /**
     * Every lazy property used here is declared above this block, so each is initialized before
     * init runs.
     */
    init {
        val storageDirectory: File =
            application.getDir("analytics_disk_queue", Context.MODE_PRIVATE)


        val userPreferences: SharedPreferences = application.getSharedPreferences(
            "analytics-android",
            Context.MODE_PRIVATE
        )
        val sharedState = ConnectCallback(userPreferences)

        val fileState = FileState()
        fileState.directory = storageDirectory

        // If mkdirs fails, the constructor throws only when the path is still not a directory, so
        // a directory that already exists by then is accepted.
        if (!storageDirectory.exists()) {
            if (!storageDirectory.mkdirs()) {
                if (!storageDirectory.isDirectory) {
                    throw IOException("Could not create directory at $storageDirectory")
                }
            }
        }


        // Registered before the pipeline is created, with the same FileState instance the pipeline
        // receives.
        Runtime.getRuntime()
            .addShutdownHook(ShutdownHook(fileState, 3))

        pipeline = EventFileStore(sharedState, fileState, getDispatcher(), ioDispatcher.value as CoroutineDispatcher, configuration)

        started = true

        registerPlugin(QueuedEventPlugin())

        // The coroutine is queued on mainDispatcher, so analyticsInit may still be running or
        // pending when the constructor returns.
        getScope().launch(mainDispatcher.value as CoroutineDispatcher, CoroutineStart.DEFAULT) {
            analyticsInit(this@AnalyticsClient)
        }

        // ForegroundTracker is a single shared object registered for all activities of the
        // application.
        application.registerActivityLifecycleCallbacks(ForegroundTracker)

    }

    /** 注册插件 */
    fun registerPlugin(plugin: Plugin) {
        (pluginRegistry.value as PluginRegistry).register(plugin)
    }

    /** 运行插件 */
    fun runPlugins() {
        (pluginRegistry.value as PluginRegistry).invokeOnPlugins(DismissHandler)
    }

    /** 获取aes加密密钥 */
    fun getAesKey(): String {
        // Settings are null until a SetSettingsAction lands, and FetchSettingsLambda stores an
        // empty string when the server sends no keychain.
        val key = settings?.aesKeychain
        if (key.isNullOrEmpty()) {
            AppLogger.warn(2, "AES密钥为空，使用默认密钥")
            // Both the null case and the empty case log a warning and return this fixed literal.
            return "YOUR_AES_KEY_16B"
        }
        return key
    }

    fun getScope() = scopeLazy.value as CoroutineScope

    /** 获取调度器 */
    fun getDispatcher() = dispatcherLazy.value as Dispatcher

    /** 追踪事件 */
    fun trackEvent(event: AnalyticsEvent) {
        if (!trackingEnabled) return
        // The call returns at once, and the event is handled later on mainDispatcher.
        getScope().launch(context = mainDispatcher.value as CoroutineDispatcher, start = CoroutineStart.DEFAULT) {
            trackEventCoroutine(event, this@AnalyticsClient)
        }
    }

}
