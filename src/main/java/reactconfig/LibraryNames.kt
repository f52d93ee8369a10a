package reactconfig

import bundle.RootViewOptions

// An RN page's host and settings under the names AppScreens.kt uses: the first commit's root view
// host (bundle/UnityRNRootView) and its options.

/** The RN root host of a page. */
typealias ReactHost = bundle.UnityRNRootView

/** Where a page's bundle comes from. */
typealias ScreenProps = bundle.SuspendAction

/** The instance builder's settings: the root view's options. */
typealias ReactInitConfig = RootViewOptions
