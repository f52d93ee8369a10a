package app.image3

// React Native's image resize method under the name the image view uses.

typealias MultipleSitesState = com.facebook.react.views.image.ImageResizeMethod
