// Stand-in for React Native's ModuleSpec (com.facebook.react:react-android, not served here): a
// module or view manager made on demand by its provider.
package com.facebook.react.bridge

import javax.inject.Provider

class ModuleSpec private constructor(val provider: Provider<out NativeModule>) {
    companion object {
        /** The spec of a view manager that [provider] makes when it is first asked for. */
        @JvmStatic
        fun viewManagerSpec(provider: Provider<out NativeModule>) = ModuleSpec(provider)
    }
}
