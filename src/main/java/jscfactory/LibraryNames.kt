package jscfactory

/** The JSC engine's executor factory for the app [appName] on [deviceName]. */
class JscFactory(val appName: String, val deviceName: String, val kind: Int) : com.facebook.react.bridge.JavaScriptExecutorFactory {
    override fun toString() = "JSIExecutor+JSCRuntime"
}
