// Stand-in for React Native's ReactContextBaseJavaModule (com.facebook.react:react-android, not
// served here): a native module that keeps its React context.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext?) : NativeModule {
    private val context = reactContext

    /** A module made without its context (RN's no-argument constructor). */
    constructor() : this(null)

    /** The React context this module was created for. */
    val reactApplicationContext: ReactApplicationContext
        get() = checkNotNull(context) { "this module has no React context" }

    /** Called when the React instance is destroyed, before [invalidate]. */
    open fun onCatalystInstanceDestroy() {}
}
