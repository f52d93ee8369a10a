// Stand-in for React Native's generated NativeImageLoaderAndroidSpec (com.facebook.react:react-android,
// not served here): the methods JS calls on the "ImageLoader" module.
package com.facebook.fbreact.specs

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.turbomodule.core.interfaces.TurboModule

abstract class NativeImageLoaderAndroidSpec(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), TurboModule {
    abstract fun abortRequest(requestId: Double)

    abstract fun getSize(uri: String?, promise: Promise?)

    abstract fun getSizeWithHeaders(uri: String?, headers: ReadableMap?, promise: Promise?)

    abstract fun prefetchImage(uri: String?, requestId: Double, promise: Promise?)

    abstract fun queryCache(uris: ReadableArray, promise: Promise)
}
