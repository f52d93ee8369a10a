package bundle

// Compose foundation interaction API (androidx.compose.foundation.interaction) under the renamed names the app's files use.

typealias Bundle2 = androidx.compose.foundation.interaction.MutableInteractionSource

/** Where an RN root view's bundle comes from (RootViewOptions.bundleSourceLoader). */
typealias BundleLoaderConfig = SuspendAction
