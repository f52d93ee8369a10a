// Stand-in for React Native's ReactFeatureFlags (com.facebook.react:react-android, not served here):
// the feature switches, at React Native's defaults.
package com.facebook.react.config

object ReactFeatureFlags {
    /** Attach a root view as soon as its app starts, rather than on its first measure. */
    @JvmField var enableEagerRootViewAttachment = false
}
