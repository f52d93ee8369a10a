package props

// React Native's prop annotation under the renamed name the app's files use.

/** ReactProp: marks the setter JS sets the prop [name] through. */
typealias PropSetter = com.facebook.react.uimanager.annotations.ReactProp
