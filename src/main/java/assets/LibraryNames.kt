package assets

// Lottie Compose (com.airbnb.android:lottie-compose) API under the renamed names the app's files use.

/** `AssetSpec("loading.json")` = `LottieCompositionSpec.Asset("loading.json")`. */
typealias AssetSpec = com.airbnb.lottie.compose.LottieCompositionSpec.Asset
