// Stand-in for what Play services does when its map loads: it makes CameraUpdateFactory ready.
// No map loads under Robolectric, so GoogleMap (this package) makes it ready here, and each camera
// update holds its call's name and arguments (what CameraPositionState keeps as the move asked).
package com.google.maps.android.compose

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

internal fun initCameraUpdates() {
    val delegate = Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
        if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(method.name to args?.toList()) else null
    } as ICameraUpdateFactoryDelegate
    CameraUpdateFactory.zza(delegate)
}
