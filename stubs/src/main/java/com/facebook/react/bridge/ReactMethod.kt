// Stand-in for React Native's ReactMethod (com.facebook.react:react-android, not served here):
// marks the methods of a native module that JS may call.
package com.facebook.react.bridge

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)
