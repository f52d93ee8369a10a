// Stand-in for React Native's HermesExecutor (com.facebook.react:hermes-android, not served here):
// the field marking its libraries loaded (the optimised build's name `a`).
package com.facebook.hermes.reactexecutor

object HermesExecutor {
    @JvmField var a: String? = null
}
