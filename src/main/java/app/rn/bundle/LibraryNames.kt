package app.rn.bundle

// The RN bundle loader's classes under the names privacy/ComposeSlotLambda (kind 3) uses.

/** Finds the bundle of its bundleId for its context (files under filesDir/opt_rn, else the assets). */
typealias ReactBundleConfig = bundleloader.BundleSourceResolver

/** Where the bundles lie (its dir, set once to filesDir/opt_rn) and the path joiner. */
typealias BundlePaths = bundleloader.BundleStorage
