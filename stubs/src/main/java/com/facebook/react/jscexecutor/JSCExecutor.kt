// Stand-in for React Native's JSCExecutor (com.facebook.react:react-android, not served here): its
// class-load marker field (the optimised build's name `a`).
package com.facebook.react.jscexecutor

object JSCExecutor {
    @JvmField val a: Any = Any()
}
