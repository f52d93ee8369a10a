// Stand-in for React Native's DeviceEventManagerModule (com.facebook.react:react-android, not served
// here): its JS module RCTDeviceEventEmitter, whose events the instance keeps.
package com.facebook.react.modules.core

class DeviceEventManagerModule {
    fun interface RCTDeviceEventEmitter {
        fun emit(eventName: String, data: Any?)
    }
}
