package L6

import com.facebook.react.module.model.ReactModuleInfoProvider

/** React Native's ReactModuleInfoProvider under the renamed name bundle/UnityReactPackage.kt builds from a lambda. */
fun interface a_2 : ReactModuleInfoProvider
