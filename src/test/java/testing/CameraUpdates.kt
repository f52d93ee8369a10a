package testing

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/**
 * Camera moves can be made with no map: Play services makes CameraUpdateFactory ready when a map
 * loads, which none does under Robolectric; here each update holds its call's name and arguments.
 */
fun initCameraUpdates() {
    val delegate = Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
        if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(method.name to args?.toList()) else null
    } as ICameraUpdateFactoryDelegate
    CameraUpdateFactory.zza(delegate)
}
