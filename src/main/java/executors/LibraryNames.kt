package executors

/** The Hermes engine's executor factory (kind 0). */
class HermesFactory(val kind: Int) : com.facebook.react.bridge.JavaScriptExecutorFactory {
    override fun toString() = "HermesExecutor"
}
