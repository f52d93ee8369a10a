/*
 * Routes many unrelated single-method callbacks through one class. Each instance holds an untyped
 * target and an integer tag. Each interface method casts the target to the type that method
 * expects, and where several uses share a method (a, invoke, o, onComplete, onSuccess), it
 * switches on the tag to choose the branch. The caller must pair each tag with a target of the
 * matching type, or the cast throws ClassCastException when the callback fires. No state is shared
 * between calls beyond the two constructor values.
 */
package app.dispatch8

import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import com.facebook.react.bridge.UIManager
import com.ok.intl.WubaMainActivity
import collections.z0_2
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import kotlin.text.Charsets
import location.LocationError
import app.result.LocationResult
import location.ResolutionRequired
import logging.AppLogger
import org.json.JSONObject
import p.S0_2
import startup.LoadingState
import startup.StartupViewModel

class CallbackDispatcher(val target: Any?, val tag: Int) :
    S0_2, d3.p_2<Any?>, q2.f_2,
    b6.i_2, M8.h_2<Any?>, M8.g_2, com.facebook.react.uimanager.V_2, f.b_2<Any?>,
    M8.c_2<Any?, Any?>, M8.f_2<Any?>,
    c3.g_2, l3.w_2<Any?>, p3.k_2<p3.e_2> {

    /**
     * Discards source and keeps only target and tag.
     */
    constructor(source: h3.a_2?, target: Any?, tag: Int) : this(target, tag)

    @Suppress("UNCHECKED_CAST")
    override fun a(p0: Any?) {
        // Tag 10 feeds p0 to a stored function, tag 27 forwards a permission map, and any other
        // tag treats p0 as a Boolean completion flag.
        when (tag) {
            10 -> ((target as J0.e0_2<*>).value as Function1<Any?, Any?>).invoke(p0)
            27 -> {
                val permissions = p0 as Map<*, *>
                val requester = target as nh.a_2
                // With no pending callback on the requester, the method returns here and the
                // permission fragment is left in place.
                val cb = requester.Y ?: return
                (cb.Y as Function2<Any?, Any?, Any?>).invoke(cb.Z as androidx.fragment.app.M_2?, permissions)

                val fragmentManager = cb.j0 as androidx.fragment.app.j0_2
                // Lookup and removal failures are swallowed, so the result already delivered to
                // the callback is not affected by them.
                runCatching {
                    val permissionFragment = fragmentManager.C(
                        "FB_RN_FRAGMENT_TAG_PERMISSION"
                    ) as? nh.a_2

                    // Removal is attempted only when a fragment with that tag exists and is
                    // currently added.
                    if (permissionFragment != null && permissionFragment.isAdded) {
                        val transaction = androidx.fragment.app.a_2(fragmentManager)
                        transaction.h(permissionFragment)
                        transaction.d(true)
                    }
                }

            }
            else -> {
                val completed = p0 as Boolean
                val g = target as rh.g_2
                val logger = g.g()
                val priority = Qi.h_2.VERBOSE
                val loggerTag = logger.a
                // The message is built and written only when the logger's check passes for VERBOSE
                // and this tag.
                if (logger.c.e(priority, loggerTag)) {
                    logger.b.a(priority, loggerTag, "[registerPermissionCallback] completed: $completed", null)
                }
                // true maps to GRANTED and false to DENIED.
                if (completed) g.h(rh.e_2.GRANTED) else g.h(rh.e_2.DENIED)
            }
        }
    }

    /**
     * Builds one element per index from 0 until p1.a, each carrying p0, p1, the index, the target
     * and p2[i]. When p1.a is 0 the list is empty and p2 is never read. Otherwise p2 must be
     * non-null and hold at least p1.a entries.
     */
    override fun b(p0: Int, p1: Z2.S_2, p2: IntArray?): z0_2<p3.e_2> {
        val builder: collections.P_2<p3.e_2> = collections.V_2.y()
        for (i in 0 until p1.a) {
            val state = p2!![i]
            val permission = target as p3.h_2
            val element = p3.e_2(p0, p1, i, permission, state)
            builder.a(element)
        }
        return builder.h()
    }

    override fun c(p0: Any?): Int {
        val codecInfo = p0 as l3.n_2

        val identifier = target as Z2.p_2

        // Returns 1 only if codecInfo.b equals identifier.n or l3.x_2.b(identifier) and
        // codecInfo.c(identifier, false) also holds. A matching name whose check fails yields 0.
        return if ((codecInfo.b == identifier.n || codecInfo.b == l3.x_2.b(identifier)) && codecInfo.c(identifier, false)) {
            1
        } else {
            0
        }
    }

    override fun d(): Boolean {
        val serviceManager = (target as WubaMainActivity).viewModelLazy.value as StartupViewModel
        // Returns true only while the startup UI state is a LoadingState instance.
        val isRunning = serviceManager.uiState.value is LoadingState
        return isRunning
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(localAiDir: File) {
        val metaList = target as ArrayList<c6.d_2>

        // File layout: 4-byte little-endian JSON length, a JSON object of tensor shapes,
        // then the float data of each tensor in sorted key order.
        val tensorMap: HashMap<String, c6.a_2>? = run {
            // When t6.a_2.b reports true for c6.g_2, the file is not read, and the rest of the
            // method does nothing.
            if (t6.a_2.b(c6.g_2::class.java)) {
                return@run null
            }
            try {
                val resolver = FileInputStream(localAiDir)
                val available = resolver.available()
                val dataStream = DataInputStream(resolver)
                val bArr = ByteArray(available)
                dataStream.readFully(bArr)
                dataStream.close()
                // Files shorter than the 4-byte length header yield no tensors.
                if (available < 4) {
                    return@run null
                }
                val byteBuffer = ByteBuffer.wrap(bArr, 0, 4)
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val jsonSize = byteBuffer.int
                // n is the read offset. For example, with header bytes 0A 00 00 00, jsonSize is 10
                // and tensor data starts at byte 14.
                var n = 4 + jsonSize

                if (available < n) {
                    return@run null
                }
                val s = String(bArr, 4, jsonSize, Charsets.b)
                val jsonObject = JSONObject(s)
                val names = jsonObject.names()
                val length = names.length()
                val keys = arrayOfNulls<String>(length)
                for (i in 0 until length) keys[i] = names.getString(i)
                // The data section is consumed in this sorted key order, so it must match the
                // order in which the file laid out the tensors.
                if (length > 1) {
                    Arrays.sort(keys)
                }

                val r = HashMap<String, c6.a_2>()

                for (key in keys) {
                    if (key == null) {
                        continue
                    }
                    val shapeJson = jsonObject.getJSONArray(key)
                    val rank = shapeJson.length()
                    val dims = IntArray(rank)

                    // i accumulates the element count as the product of the dimensions. Shape [2,
                    // 3] gives 6 floats (24 bytes), and an empty shape gives 1.
                    var i = 1
                    for (j in 0 until rank) {
                        dims[j] = shapeJson.getInt(j)
                        i *= dims[j]
                    }
                    val elementCount = i
                    val byteSize = elementCount * 4
                    // A tensor that runs past the end of the file discards the whole map rather
                    // than returning the tensors read so far.
                    if (n + byteSize > available) {
                        return@run null
                    }
                    val tensorByteBuffer = ByteBuffer.wrap(bArr, n, byteSize)
                    tensorByteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = c6.a_2(dims)
                    tensorByteBuffer.asFloatBuffer().get(tensor.c, 0, elementCount)
                    r[key] = tensor
                    n += byteSize
                }
                r
            } catch (e: Exception) {
                null
            } catch (th: Throwable) {
                t6.a_2.a(c6.g_2::class.java, th)
                null
            }
        }

        val rawWeights: HashMap<String, c6.a_2>? = run {
            if (tensorMap == null) {
                return@run null
            }
            val result = HashMap<String, c6.a_2>()
            // m is null when the c6.b_2 check reports true or reading c6.b_2.m throws, and then
            // every key is kept unchanged.
            val m = if (t6.a_2.b(c6.b_2::class.java)) {
                null
            } else {
                try {
                    c6.b_2.m
                } catch (th: Throwable) {
                    t6.a_2.a(c6.b_2::class.java, th)
                    null
                }
            }
            for ((key, value) in tensorMap) {
                var keyName = key
                if (m != null && m.containsKey(key)) {
                    // A key present in m but mapped to null discards the whole renamed map. If two
                    // keys map to one name, the later one in HashMap iteration order wins.
                    keyName = m[key] as String? ?: return@run null
                }
                result[keyName] = value
            }
            result
        }

        val weights = if (rawWeights != null) {
            try {
                // If the weights cannot be constructed, the rule loop below is skipped.
                c6.b_2(rawWeights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (weights != null) {
            for (meta in metaList) {
                val v = meta.a + '_'
                val d = meta.d + "_rule"
                // For example, meta.a "x" and meta.d "y" give the local name "x_y_rule".
                val localRuleName = v + d

                val ruleCallback = C.f_2(19, meta, weights)

                val localRuleFile = File(c6.g_2.b(), localRuleName)
                val ruleUrl = meta.c
                // A download starts only when a URL exists and the file is absent. Otherwise the
                // callback gets the local file at once, even if it does not exist because no URL
                // was given.
                if (ruleUrl != null && !localRuleFile.exists()) {
                    val downloadRemoteRule = b6.j(ruleUrl, localRuleFile, ruleCallback)
                    downloadRemoteRule.execute(*emptyArray<String>())
                } else {
                    ruleCallback.e(localRuleFile)
                }
            }
        }
    }

    override fun f(): Boolean {
        // Calls Yf.m0_2.t on the target and always reports false.
        Yf.m0_2.t(target as Yf.m0_2)
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(p0: Long, p1: c3.o_2) {
        val delegates = (target as N4.k_2).Z as Array<u3.E_2>
        // Passes the target's Z array as the delegate list.
        u3.a_2.d(p0, p1, delegates)
    }

    fun h() {
        val composition = target as gl.f0_2
        val root = (u1.g_2.f(composition, AndroidCompositionLocals_androidKt.f)) as View
        // Picks the feedback constant by SDK level: 13 on API 30 and later, 6 before that.
        val feedbackType = if (Build.VERSION.SDK_INT >= 30) 13 else 6
        root.performHapticFeedback(feedbackType)
    }

    override fun invoke(p0: Any?) {
        // Tags 15 to 19 call a method on the Z2.K_2 argument with the target (15 and 18 both use
        // D). Tag 21 assigns the target to field n, and any other tag adds the builder's g and e
        // to the argument's x and y.
        when (tag) {
            15 -> {
                val openingTag = target as Z2.B_2
                (p0 as Z2.K_2).D(openingTag)
            }
            16 -> {
                val openingTag = target as Z2.W_2
                (p0 as Z2.K_2).v(openingTag)
            }
            17 -> {
                val openingTag = target as b3.c_2
                (p0 as Z2.K_2).b(openingTag)
            }
            18 -> {
                val openingTag = (target as g3.z_2).X.V0
                (p0 as Z2.K_2).D(openingTag)
            }
            19 -> (p0 as Z2.K_2).n(target as Z2.D_2)
            21 -> (p0 as h3.h_2).n = target as Z2.G_2?
            else -> {
                val builder = target as g3.g_2
                (p0 as h3.h_2).x += builder.g
                (p0).y += builder.e
            }
        }
    }

    override fun j(p0: String?): String? =
        (target as UIManager).resolveCustomDirectEventName(p0)

    override fun o(p1: Exception) {
        // With tag 6, only c8.k_2 failures reach the callback, wrapped as ResolutionRequired. Any
        // other exception is dropped. All other tags report a LocationError carrying the message.
        when (tag) {
            6 -> {
                val cb = target as ce.j
                if (p1 is c8.k_2) {
                    try {
                        val ok = LocationResult(ResolutionRequired(p1), null)
                        cb(ok)
                    } catch (e: IntentSender.SendIntentException) {
                        val errorMessage = "WBLocationService"
                        AppLogger.instance.error(errorMessage, e, Vb.B_2(p1, 8))
                        cb(LocationResult(LocationError(p1.message), null))
                    }
                }
            }
            else -> LocationResult(LocationError(p1.message), null).let {
                (target as ce.c_2).invoke(it)
            }
        }
    }

    override fun onComplete(p0: M8.l_2<Any?>) {
        // Tag 12 passes the intent to app.utility.A_2.b, and tag 13 calls d(null) on the target's
        // b. Any other tag cancels the scheduled future without interrupting it.
        when (tag) {
            12 -> {
                val intent = target as Intent
                app.utility.A_2.b(intent)
            }
            13 -> {
                val result = target as app.utility.C_2
                result.b.d(null)
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(p0: Any?) {
        when (tag) {
            4 -> (target as bc.a_2).invoke(p0)
            5 -> (target as Ac.l_2).invoke(p0)
            else -> (target as Zc.i_2).invoke(p0)
        }
    }

    /**
     * Reads the finished task's outcome under its lock and then interprets the result bundle.
     */
    public override fun then(task: M8.l_2<Any?>): Any? {
        val completedTask = task as M8.u_2<*>
        val result = synchronized(completedTask.a) {
            e8.B_2.l("Task is not yet complete", completedTask.c)
            // Checks run in order: cancelled raises CancellationException, an IOException failure
            // is rethrown as is, and any other failure is wrapped by M8.j.
            if (completedTask.d) {
                throw CancellationException("Task is already canceled.")
            }
            if (IOException::class.java.isInstance(completedTask.f)) {
                throw IOException::class.java.cast(completedTask.f)
            }
            val failure = completedTask.f
            if (failure != null) {
                throw M8.j(failure)
            }
            completedTask.e
        }
        val bundle = result as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Precedence: registration_id, then unregistered, then error. Error "RST" becomes
        // INSTANCE_ID_RESET, and any other error text becomes the IOException message. A bundle
        // with none of these keys is logged and reported as SERVICE_NOT_AVAILABLE.
        val token = bundle.getString("registration_id")
        if (token != null) {
            return token
        }

        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())

        throw IOException("SERVICE_NOT_AVAILABLE")
    }

}
