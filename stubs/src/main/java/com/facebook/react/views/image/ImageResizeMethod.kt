// Stand-in for React Native's ImageResizeMethod (com.facebook.react:react-android, not served here):
// how an image view fits a decoded image to its size.
package com.facebook.react.views.image

enum class ImageResizeMethod { AUTO, RESIZE, SCALE }
