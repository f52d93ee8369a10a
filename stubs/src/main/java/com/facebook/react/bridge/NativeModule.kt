// Stand-in for React Native's NativeModule (com.facebook.react:react-android, not served here): a
// module of native code that JS calls by its name.
package com.facebook.react.bridge

interface NativeModule {
    /** The name JS knows the module by. */
    fun getName(): String

    /** Whether this module replaces one already registered under its name. */
    fun canOverrideExistingModule(): Boolean = false

    /** Called once after the module is registered with its React context. */
    fun initialize() {}

    /** Called when the React context is torn down. */
    fun invalidate() {}
}
