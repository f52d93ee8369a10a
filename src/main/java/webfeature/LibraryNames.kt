package webfeature

/** WebView features by name with the SDK they need (none known to this build). */
enum class WebFeatureKind(val featureName: String, val minSdkVersion: Int) {
    ;

    fun isSupportedByWebView(): Boolean = false
}
