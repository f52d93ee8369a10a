package com.zenbevio.rn.coil.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule

/**
 * The module app.reactpackage.CompositePackage kind 1 registers under React Native's "FrescoModule"
 * name, so that JS asking for Fresco gets the Coil-backed image pipeline instead.
 */
@ReactModule(name = CoilModule.NAME)
class CoilModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = NAME

    companion object {
        const val NAME = "FrescoModule"
    }
}
