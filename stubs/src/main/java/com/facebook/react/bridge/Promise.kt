// Stand-in for React Native's Promise (com.facebook.react:react-android, not served here): the JS
// promise a native method settles once.
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?)

    fun reject(code: String, throwable: Throwable?) = reject(code, throwable?.message)
}
