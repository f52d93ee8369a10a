// Stand-in for React Native's ReactProp annotation (com.facebook.react:react-android, not served
// here): marks the setter of a view manager that JS sets the prop [name] through.
package com.facebook.react.uimanager.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactProp(val name: String, val customType: String = "__default_type__")
