// Stand-in for React Native's CatalystInstance (com.facebook.react:react-android, not served here):
// the bridge of one instance, which loads its bundles (kept as files, not run) and sets JS globals.
package com.facebook.react.bridge

import android.content.res.AssetManager
import com.facebook.react.ReactInstanceManager

class CatalystInstance(private val manager: ReactInstanceManager) {
    fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean) = manager.loadScriptFromFile(fileName)

    fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) =
        manager.loadScriptFromAssets(assetManager, assetURL)

    fun setGlobalVariable(propName: String?, jsonValue: String?) { manager.globalVariables[propName] = jsonValue }
}
