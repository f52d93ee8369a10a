// Stand-in for Firebase Performance's RemoteConfigManager (firebase-perf, not served here): the one
// holder of the SDK's remote config values; with no Firebase here it holds none.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()
        @JvmStatic fun getInstance(): RemoteConfigManager = instance
    }
}
