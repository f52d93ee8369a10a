package app.connect

import La.h_2
import La.j0_2
import La.k0_2
import Mk.L0_2
import android.content.Context
import android.os.RemoteException
import app.chat.dialog.RegionRepository
import app.viewmodel.ContextViewModel
import app.pelmeto.WebNavigationComposable
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlin.coroutines.CoroutineContext

// The map cases call the map delegate directly over Binder with fixed transaction codes.
class DispatchLambda(@JvmField val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Dispatches on id. Each case casts both arguments to the types it expects, so a mismatched
     * call fails with ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (id) {
            0 -> {
                // These casts only check the argument types. Their results are unused.
                arg1 as Ql.a_2
                arg2 as Nl.a_2
                RegionRepository()
            }
            1 -> {
                arg1 as Ql.a_2
                arg2 as Nl.a_2
                WebNavigationComposable("core/common", CommonWebParams.serializer())
            }
            2 -> {
                val scope = arg1 as Ql.a_2
                arg2 as Nl.a_2
                val context: Context = scope.a(Context::class, null, null)
                ContextViewModel(context)
            }
            3 -> {
                arg1 as S0.b_2
                val state = arg2 as h_2
                // Casts the state's current value, so a value that is not a CameraPosition throws
                // here.
                state.c.value as CameraPosition
            }
            4 -> {
                val node = arg1 as j0_2
                val descriptor = arg2 as F8.b_2?
                val delegate = node.b.a
                try {
                    // A null descriptor writes null into the parcel. Both branches send the same
                    // code, 18.
                    if (descriptor == null) {
                        val proxy: D_2 = delegate as z8.a_2
                        val parcel = proxy.D()
                        z8.f_2.d(parcel, null)
                        proxy.H(parcel, 18)
                    } else {
                        val wrapper = descriptor.a
                        val proxy: D_2 = delegate as z8.a_2
                        val parcel = proxy.D()
                        z8.f_2.d(parcel, wrapper)
                        proxy.H(parcel, 18)
                    }
                } catch (e: RemoteException) {
                    // RemoteException is rethrown wrapped in F8.g_2, and every map case does the
                    // same.
                    throw F8.g_2(e)
                }
                Unit
            }
            5 -> {
                val node = arg1 as j0_2
                val offset = arg2 as b1.b_2
                // The offset is split into x and then y, and the two floats are written to the
                // parcel in that order.
                val x = b1.b_2.f(offset.a)
                val y = b1.b_2.g(offset.a)
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    proxy.H(parcel, 24)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            6 -> {
                val node = arg1 as j0_2
                val latLng = arg2 as LatLng
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    z8.f_2.c(parcel, latLng)
                    proxy.H(parcel, 3)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            7 -> {
                val node = arg1 as j0_2
                val value = arg2 as Float
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeFloat(value)
                    proxy.H(parcel, 22)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            8 -> {
                val node = arg1 as j0_2
                val text = arg2 as String?
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeString(text)
                    proxy.H(parcel, 7)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                // map.b and map.d run after the Binder call, so they are skipped if that call
                // throws.
                if (map.b()) {
                    map.d()
                }
                Unit
            }
            9 -> {
                val node = arg1 as j0_2
                // Passes arg2 through without a cast, so node.b.c decides what it accepts.
                node.b.c(arg2)
                Unit
            }
            10 -> {
                val node = arg1 as j0_2
                val text = arg2 as String?
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeString(text)
                    proxy.H(parcel, 5)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                if (map.b()) {
                    map.d()
                }
                Unit
            }
            11 -> {
                val node = arg1 as j0_2
                // Booleans go into the parcel as an int, 1 for true and 0 for false.
                val flag = if (arg2 as Boolean) 1 else 0
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    z8.f_2.a
                    parcel.writeInt(flag)
                    proxy.H(parcel, 14)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            12 -> {
                val node = arg1 as j0_2
                val value = arg2 as Float
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeFloat(value)
                    proxy.H(parcel, 27)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            13 -> {
                val node = arg1 as j0_2
                // Cases 13 to 18 only store callbacks on the node. Cases 17 and 18 accept null,
                // while 13 to 16 do not.
                node.d = arg2 as Function1<*, *>
                Unit
            }
            14 -> {
                val node = arg1 as j0_2
                node.e = arg2 as Function1<*, *>
                Unit
            }
            15 -> {
                val node = arg1 as j0_2
                node.f = arg2 as Function1<*, *>
                Unit
            }
            16 -> {
                val node = arg1 as j0_2
                node.g = arg2 as Function1<*, *>
                Unit
            }
            17 -> {
                val node = arg1 as j0_2
                node.i = arg2 as Function3<*, *, *, *>?
                Unit
            }
            18 -> {
                val node = arg1 as j0_2
                node.h = arg2 as Function3<*, *, *, *>?
                Unit
            }
            19 -> {
                val node = arg1 as j0_2
                val value = arg2 as Float
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeFloat(value)
                    proxy.H(parcel, 25)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            20 -> {
                val node = arg1 as j0_2
                val offset = arg2 as b1.b_2
                val x = b1.b_2.f(offset.a)
                val y = b1.b_2.g(offset.a)
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    // Uses the same float-pair layout as case 5, but sends code 19 instead of 24.
                    proxy.H(parcel, 19)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            21 -> {
                val node = arg1 as j0_2
                val flag = if (arg2 as Boolean) 1 else 0
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    z8.f_2.a
                    parcel.writeInt(flag)
                    proxy.H(parcel, 9)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            22 -> {
                val node = arg1 as j0_2
                val flag = if (arg2 as Boolean) 1 else 0
                val map = node.b
                try {
                    val proxy: D_2 = map.a as z8.a_2
                    val parcel = proxy.D()
                    z8.f_2.a
                    parcel.writeInt(flag)
                    proxy.H(parcel, 20)
                } catch (e: RemoteException) {
                    throw F8.g_2(e)
                }
                Unit
            }
            23 -> {
                arg1 as S0.b_2
                val state = arg2 as k0_2
                state.a.value as LatLng
            }
            24 -> {
                // Returns the accumulator unchanged, as a fold step that ignores the element.
                val flag = arg1 as Boolean
                arg2 as CoroutineContext.Element
                flag
            }
            // Cases 25 and 26 fold each element into the context with plus.
            25 -> {
                (arg1 as CoroutineContext) + (arg2 as CoroutineContext.Element)
            }
            26 -> {
                (arg1 as CoroutineContext) + (arg2 as CoroutineContext.Element)
            }
            27 -> {
                val count = arg1 as Int
                arg2 as CoroutineContext.Element
                // Counts elements, so folding three elements from 0 gives 3.
                count + 1
            }
            28 -> {
                // Counts thread-context elements; a zero count keeps the element itself.
                val element = arg2 as CoroutineContext.Element
                var result = arg1
                if (element is L0_2) {
                    // A non-Int accumulator counts as 1, so the first L0_2 after it yields 2.
                    val count = (arg1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            else -> {
                // Keeps the first thread-context element found.
                val found = arg1 as L0_2?
                val element = arg2 as CoroutineContext.Element
                // Elements that are not L0_2 and come before the first match leave the result
                // null.
                found ?: if (element is L0_2) element else null
            }
        }
    }
}
