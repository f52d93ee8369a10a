// Stand-in for React Native's JSBundleLoader (com.facebook.react:react-android, not served here):
// where an instance reads its JS bundle from (here a file path).
package com.facebook.react.bridge

class JSBundleLoader(val path: String) {
    companion object {
        @JvmStatic
        fun createFileLoader(fileName: String): JSBundleLoader = JSBundleLoader(fileName)
    }
}
