package animationdata

// Lottie (com.airbnb.android:lottie) API under the renamed names the app's files use.

typealias AnimationComposition = com.airbnb.lottie.LottieComposition
