// Stand-in for React Native's ReactModuleInfo (com.facebook.react:react-android, not served here):
// what a package tells the instance about one of its native modules.
package com.facebook.react.module.model

data class ReactModuleInfo(
    val name: String,
    val className: String,
    val canOverrideExistingModule: Boolean,
    val needsEagerInit: Boolean,
    val hasConstants: Boolean,
    val isCxxModule: Boolean,
    val isTurboModule: Boolean
)
