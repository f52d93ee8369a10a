// Stand-in for React Native's ReactModuleInfoProvider (com.facebook.react:react-android, not served
// here): a package's native modules by name.
package com.facebook.react.module.model

interface ReactModuleInfoProvider {
    fun getReactModuleInfos(): Map<String, ReactModuleInfo>
}
