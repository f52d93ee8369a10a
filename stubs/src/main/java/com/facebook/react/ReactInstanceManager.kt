// Stand-in for React Native's ReactInstanceManager (com.facebook.react:react-android, not served
// here). The JS engine is not rebuilt: an instance registers the native modules of its packages
// under their names, loads its bundle file as a file (the script is kept, not run), and lets the
// start and the tests call a module's @ReactMethod by name, as JS would through the bridge.
package com.facebook.react

import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File

open class ReactInstanceManager(context: Context, val packages: List<ReactPackage>) {
    /** The instance's React context. */
    val reactContext = ReactApplicationContext(context).also { it.instanceManager = this }

    /** The registered native modules by name; a later package's module of the same name wins. */
    val modules = LinkedHashMap<String, NativeModule>()

    /** The registered view managers by name. */
    val viewManagers = LinkedHashMap<String, com.facebook.react.uimanager.ViewManager<*, *>>()

    /** The events native views sent to JS, in order: (view id, event name, event data). */
    val events = ArrayList<Triple<Int, String, com.facebook.react.bridge.WritableMap?>>()

    /** The JS event emitter: keeps each event in [events]. */
    val eventEmitter = com.facebook.react.uimanager.events.RCTEventEmitter { id, name, data -> synchronized(events) { events.add(Triple(id, name, data)) } }

    /** The path and text of the bundle loaded last, null before [loadScriptFromFile]. */
    var bundlePath: String? = null
        private set
    var bundleScript: String? = null
        private set

    /** Told once the React context is made (ReactInstanceEventListener). */
    val reactInstanceEventListeners = java.util.concurrent.CopyOnWriteArrayList<ReactInstanceEventListener>()

    /** The global variables "JS" was given (CatalystInstance.setGlobalVariable). */
    val globalVariables = LinkedHashMap<String?, String?>()

    /** The events sent to JS's DeviceEventEmitter, in order: (event name, data). */
    val deviceEvents = ArrayList<Pair<String, Any?>>()

    /** Whether [createReactContext] has run. */
    var hasStartedCreatingInitialContext = false
        private set

    /** Makes the React context once (registering the packages' modules) and tells the listeners. */
    fun createReactContextInBackground() {
        if (hasStartedCreatingInitialContext) return
        createReactContext()
        reactInstanceEventListeners.forEach { it.onReactContextInitialized(reactContext) }
    }

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener) { reactInstanceEventListeners.add(listener) }

    /** A back press: with no JS to take it, it goes to the default back handling. */
    fun onBackPressed() = invokeDefaultOnBackPressed()

    /** What a back press that JS leaves does; nothing here. */
    protected open fun invokeDefaultOnBackPressed() {}

    /** The host activity resumed or paused: the context's lifecycle listeners hear it. */
    fun onHostResume(activity: android.app.Activity?) = reactContext.onHostResume(activity)

    fun onHostPause() = reactContext.onHostPause()

    /** Makes and registers every package's modules, then initialises them. */
    fun createReactContext(): ReactApplicationContext {
        hasStartedCreatingInitialContext = true
        // React Native's own UI manager module comes first, as its core modules do.
        modules["UIManager"] = com.facebook.react.uimanager.UIManagerModule(reactContext)
        for (pkg in packages) {
            // A BaseReactPackage's modules go under the names its module info gives them.
            if (pkg is BaseReactPackage) {
                for (name in pkg.getReactModuleInfoProvider().getReactModuleInfos().keys) {
                    pkg.createNativeModule(reactContext, name)?.let { modules[name] = it }
                }
            } else {
                pkg.createNativeModules(reactContext).forEach { modules[it.getName()] = it }
            }
        }
        for (pkg in packages) pkg.createViewManagers(reactContext).forEach { viewManagers[it.getName()] = it }
        modules.values.forEach { it.initialize() }
        return reactContext
    }

    /** Reads the bundle at [path]; a missing file throws. */
    fun loadScriptFromFile(path: String) {
        bundleScript = File(path).readText()
        bundlePath = path
    }

    /**
     * Calls the @ReactMethod [method] of the module registered as [module] with [args], as a JS
     * call through the bridge does; an unknown module or method throws.
     */
    fun callNativeMethod(module: String, method: String, vararg args: Any?): Any? {
        val target = modules[module] ?: throw IllegalArgumentException("no native module $module")
        val function = target.javaClass.methods.firstOrNull {
            it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(ReactMethod::class.java)
        } ?: throw IllegalArgumentException("no method $module.$method with ${args.size} arguments")
        return function.invoke(target, *args)
    }

    /**
     * Makes the view JS names [viewName] in [activity] and sets its [props], as JS placing that view
     * does; an unknown name throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun createView(viewName: String, activity: Context, props: Map<String, Any?>): android.view.View {
        val manager = viewManagers[viewName] as? com.facebook.react.uimanager.ViewManager<android.view.View, *>
            ?: throw IllegalArgumentException("no view manager $viewName")
        val view = manager.createView(com.facebook.react.uimanager.ThemedReactContext(reactContext, activity))
        manager.updateProperties(view, props)
        return view
    }

    /**
     * Makes the layout node of the view JS names [viewName] (an image inside a text) in [activity]
     * and sets its [props], as JS placing it does; an unknown name, or a manager with no node of its
     * own, throws.
     */
    fun createShadowNode(viewName: String, activity: Context, props: Map<String, Any?>): com.facebook.react.uimanager.LayoutShadowNode {
        val manager = viewManagers[viewName] ?: throw IllegalArgumentException("no view manager $viewName")
        val node = manager.createShadowNodeInstance() as? com.facebook.react.uimanager.LayoutShadowNode
            ?: throw IllegalArgumentException("no layout node for $viewName")
        node.themedContext = com.facebook.react.uimanager.ThemedReactContext(reactContext, activity)
        node.updateProperties(props)
        return node
    }

    /** Reads the bundle [assetName] from [assets] as [loadScriptFromFile] reads a file. */
    fun loadScriptFromAssets(assets: android.content.res.AssetManager, assetName: String) {
        bundleScript = assets.open(assetName.removePrefix("assets://")).bufferedReader().use { it.readText() }
        bundlePath = assetName
    }

    /** Tears the modules down. */
    fun destroy() {
        viewManagers.values.forEach { it.onCatalystInstanceDestroy() }
        viewManagers.clear()
        modules.values.forEach {
            (it as? ReactContextBaseJavaModule)?.onCatalystInstanceDestroy()
            it.invalidate()
        }
        modules.clear()
    }
}
