// Stand-in for React Native's ReactPropGroup annotation (com.facebook.react:react-android, not
// served here): marks a view manager setter shared by several props, passed the index in [names].
package com.facebook.react.uimanager.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactPropGroup(val names: Array<String>, val defaultFloat: Float = 0f)
