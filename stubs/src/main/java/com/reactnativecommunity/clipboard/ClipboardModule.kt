// Stand-in for @react-native-clipboard/clipboard's ClipboardModule (not served here): the native
// module JS reaches the system clipboard through, registered as "RNCClipboard".
package com.reactnativecommunity.clipboard

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class ClipboardModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "RNCClipboard"
}
