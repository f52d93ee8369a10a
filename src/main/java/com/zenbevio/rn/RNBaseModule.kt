/*
 * Base class for React Native modules. Each instance creates its own ReactCoroutineScope, and that
 * scope's job is cancelled in onCatalystInstanceDestroy after the superclass teardown runs.
 */
package com.zenbevio.rn

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import bundle.ReactCoroutineScope

abstract class RNBaseModule(reactContext: ReactApplicationContext? = null) :
    ReactContextBaseJavaModule(reactContext) {
    val rnScope = ReactCoroutineScope()

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        rnScope.job.cancel(null)
    }
}
