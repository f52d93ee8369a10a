package executors

/** The Hermes engine's executor factory (kind 0). */
class HermesFactory(val kind: Int) : com.facebook.react.bridge.JavaScriptExecutorFactory {
    override fun toString() = "HermesExecutor"
}

/** WorkManager's SerialExecutorImpl (app/dispatch2/DispatchTask kind 28 starts the next task after one ran). */
typealias SerialExecutor = workimpl.SerialQueue
