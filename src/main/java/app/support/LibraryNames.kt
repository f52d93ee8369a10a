package app.support
// WorkManager (androidx.work) library API under the names the app's files use.

typealias TaskExecutorImpl = androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/** `ViewModelProvider(store, factory, extras)`, its `get(key, modelClass)` read as getViewModel. */
class ViewModelProviderImpl(
    store: androidx.lifecycle.ViewModelStore,
    factory: androidx.lifecycle.ViewModelProvider.Factory,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
) {
    private val provider = androidx.lifecycle.ViewModelProvider.create(store, factory, extras)

    fun <T : androidx.lifecycle.ViewModel> getViewModel(modelClass: kotlin.reflect.KClass<T>, key: String): T =
        provider.get(key, modelClass)
}

/** WorkManager's task executor assembled part by part, as AppUtil.createWorkManager sets its fields. */
class TaskExecutorParts : androidx.work.impl.utils.taskexecutor.TaskExecutor {
    lateinit var mainHandler: android.os.Handler
    lateinit var mainExecutor: java.util.concurrent.Executor
    lateinit var serialExecutor: androidx.work.impl.utils.SerialExecutorImpl
    lateinit var dispatcher: kotlinx.coroutines.CoroutineDispatcher

    override fun getMainThreadExecutor() = mainExecutor
    override fun getSerialTaskExecutor() = serialExecutor
    override fun getTaskCoroutineDispatcher() = dispatcher
}

/** A task executor whose parts are set afterwards. */
fun TaskExecutorImpl() = TaskExecutorParts()

/** Media3's text format support (SubtitleParser.Factory's supportsFormat / create / getCueReplacementBehavior), behind SubtitleDecoderFactory. */
interface SubtitleSupport : app.decoder.SubtitleDecoderFactory {
    fun supportsTextFormat(subtitleMimeType: app.format.Format): Boolean
    fun createSubtitleDecoder(format: app.format.Format): app.decoder.SubtitleDecoder
    fun getCueReplacementBehavior(format: app.format.Format): Int
    override fun supportsFormat(format: androidx.media3.common.Format): Boolean = supportsTextFormat(format)
    override fun createDecoder(format: androidx.media3.common.Format): app.decoder.SubtitleDecoder = createSubtitleDecoder(format)
}
