// Stand-in for React Native's JavaScriptExecutorFactory (com.facebook.react:react-android, not
// served here): makes the JS engine an instance runs; the stand-in has no engine, so only its name.
package com.facebook.react.bridge

interface JavaScriptExecutorFactory {
    override fun toString(): String
}
