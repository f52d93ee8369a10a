package app.rn.builder

import android.app.Activity
import app.rn.config.ReactConfig
import app.rn.host.ReactHostListener
import bundle.RootViewOptions
import com.zenbevio.rn.BundleSourceType
import reactinstance.InstanceManager

/** The instance builder as ReactHostLoader names its arguments: app.screen's buildReactInstanceManager. */
suspend fun buildReactInstanceManager(
    activityContext: Activity,
    jsBundleProvider: ReactConfig,
    reactConfig: ReactConfig,
    reactNativeHost: ReactHostListener,
    options: RootViewOptions,
    bundleSourceType: BundleSourceType,
): InstanceManager = app.screen.buildReactInstanceManager(activityContext, jsBundleProvider, reactConfig, reactNativeHost, options, bundleSourceType)
