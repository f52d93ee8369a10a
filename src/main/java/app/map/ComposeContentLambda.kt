package app.map

import E4.y_2
import F0.s0_2
import La.k0_2
import actions.ActionLambda
import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.M_2
import c1.O_2
import c1.w_2
import chat.card.compose.CardAlignment
import cell.TextCellData
import chatcard.ChatCardMessage
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.WubaMainActivity
import contentcard.ContentCardData
import detail.DetailPageState
import e4.G_2
import e4.W_2
import java.util.Arrays
import l0.J_2
import main.MainContentLambda
import app.items2.MainViewModel
import messagecard.MessageCardData
import modifiers.ModifierLambda
import v1.h0_2
import web.WebPermissionHandler

/**
 * One two-argument function whose body is picked by selector. target must have the type that
 * branch casts it to, or the cast throws ClassCastException. Every selector other than 0 to 8 runs
 * the last branch.
 */
class ComposeContentLambda(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Except for selector 2, p1 must be a J0.q_2 and p2 a Number. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These are read for every selector, but only some branches use them.
        val modifierCompanion = V0.l_2.X
        val emptyMarker = J0.m_2.a
        return when (selector) {
            0 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                // The body runs unless the low two bits of flags equal 2 and composer.y() is true.
                // With flags 3 (3 and 3 = 3) the body always runs; with flags 2 the else branch
                // runs only when y() is true.
                if ((flags and 3) != 2 || !composer.y()) {
                    // A null list draws nothing. Otherwise each point gives one call, with its
                    // position wrapped in k0_2 and its name passed along.
                    val points = target as List<MapPoint>?
                    points?.forEach { point ->
                        dg.h_2.o(
                            k0_2(point.position),
                            null,
                            0.0f,
                            0L,
                            false,
                            false,
                            null,
                            0L,
                            0.0f,
                            null,
                            null,
                            point.name,
                            false,
                            0.0f,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            0
                        )
                    }
                } else {
                    composer.L()
                }
                Unit
            }

            1 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    // target must be a non-null Ql.a_2 here. The log line runs before D.d_2.i on
                    // every pass that takes this branch.
                    Log.d("LocalMainScope", "mainScope hashCode = " + (target as Ql.a_2).hashCode())
                    D.d_2.i(null, composer, 0)
                } else {
                    composer.L()
                }
                Unit
            }

            // p2 maps permission names to whether each was granted. p1 is only checked to be an
            // M_2.
            2 -> {
                p1 as M_2
                val result = p2 as Map<*, *>
                val handler = target as WebPermissionHandler
                // This is cleared before anything else in this branch, including the
                // requestPermissions call at its end.
                handler.isRequestingPermissions = false
                var cameraOrAudioPermission = false

                result.entries.forEach {
                    val permission = it.key as String
                    val isSelected = it.value as Boolean
                    if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                        // The geolocation callback fires at most once and is then dropped. It
                        // fires only when both callback and origin are set; if either is null,
                        // both fields are left as they are.
                        handler.geolocationCallback?.let {
                            handler.geolocationOrigin?.let { originUrl ->
                                if (isSelected) {
                                    it(originUrl, true, false)
                                } else {
                                    it(originUrl, false, false)
                                }
                                handler.geolocationCallback = null
                                handler.geolocationOrigin = null
                            }
                        }
                    }

                    // These three checks set cameraOrAudioPermission even when the permission was
                    // denied, so the pending request below is still answered, with only the
                    // granted resources.
                    if (permission == "android.permission.RECORD_AUDIO") {
                        if(isSelected) {
                            // Nothing is recorded if grantedResources is null.
                            handler.grantedResources?.add("android.webkit.resource.AUDIO_CAPTURE")
                        }
                        cameraOrAudioPermission = true
                    }
                    if (permission == "android.permission.CAMERA") {
                        if(isSelected) {
                            handler.grantedResources?.add("android.webkit.resource.VIDEO_CAPTURE")
                        }
                        cameraOrAudioPermission = true
                    }
                    if (permission == "android.webkit.resource.PROTECTED_MEDIA_ID") {
                        if(isSelected) {
                            handler.grantedResources?.add("android.webkit.resource.PROTECTED_MEDIA_ID")
                        }
                        cameraOrAudioPermission = true
                    }
                }

                // The pending request is granted and cleared only when grantedResources is also
                // non-null. If all three were denied, it is granted with an empty array.
                if (cameraOrAudioPermission) {
                    handler.pendingPermissionRequest?.let {
                        handler.grantedResources?.let { permissionList ->
                            it.grant(permissionList.toTypedArray())
                            handler.pendingPermissionRequest = null
                            handler.grantedResources = null
                        }
                    }
                }

                // Permissions still queued on the handler are requested again once this result has
                // been applied.
                val pendingPermissions = handler.pendingPermissions
                if (pendingPermissions.isNotEmpty()) {
                    handler.requestPermissions(pendingPermissions)
                }
                Unit
            }

            3 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                        w_2.e,
                        O_2.a
                    )
                    val insets = l0.c_2.f(composer)
                    val density = composer.l(h0_2.f) as Q1.b_2
                    val insetsModifier = androidx.compose.foundation.layout.a_2.k(
                        background,
                        J_2(insets.f, density)
                    )
                    val outerPolicy = l0.p_2.e(V0.b_2.a, false)
                    val outerKeyHash = composer.P
                    val outerLocalMap = composer.n()
                    val outerModifier = V0.a_2.d(composer, insetsModifier)
                    val nodeFactory = u1.j.b
                    composer.V()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    val setMeasurePolicy = u1.j.e
                    J0.e_2.D(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = u1.j.d
                    J0.e_2.D(composer, outerLocalMap, setLocalMap)
                    val setCompositeKeyHash = u1.j.f
                    if (composer.O || composer.H() != outerKeyHash) {
                        v1_2.x(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = u1.j.c
                    J0.e_2.D(composer, outerModifier, setModifier)
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(
                        modifierCompanion,
                        1.0f
                    )
                    // The ModifierLambda is rebuilt only when composer.g(cellData) reports a
                    // change or the stored slot holds emptyMarker. Otherwise the stored one is
                    // reused.
                    val cellData = target as TextCellData
                    val sizedModifier = androidx.compose.foundation.layout.c_2.e(fullWidth, cellData.height)
                    composer.R(-1305957787)
                    val changed = composer.g(cellData)
                    var cached = composer.H()
                    if (changed || cached === emptyMarker) {
                        cached = ModifierLambda(cellData, 18)
                        composer.b0(cached)
                    }
                    val cellAction = cached as Function1<*, *>
                    composer.q(false)
                    val innerModifierChain = androidx.compose.foundation.layout.a_2.h(
                        sizedModifier,
                        cellAction
                    )
                    val innerPolicy = l0.p_2.e(V0.b_2.d, false)
                    val innerKeyHash = composer.P
                    val innerLocalMap = composer.n()
                    val innerModifier = V0.a_2.d(composer, innerModifierChain)
                    composer.V()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    J0.e_2.D(composer, innerPolicy, setMeasurePolicy)
                    J0.e_2.D(composer, innerLocalMap, setLocalMap)
                    if (composer.O || composer.H() != innerKeyHash) {
                        v1_2.x(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                    }
                    J0.e_2.D(composer, innerModifier, setModifier)
                    val fontWeight = cellData.fontWeight
                    F0.v1_2.b(
                        cellData.text,
                        null,
                        0L,
                        cellData.fontSize,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        3072,
                        122838
                    )
                    // These two q(true) calls match the two V() calls above, inner node first.
                    // Adding or removing a nested node means keeping the counts equal.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.L()
                }
                Unit
            }

            4 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    // No navigators are passed, so inputs is an empty copy.
                    val navigators = arrayOfNulls<W_2>(0)
                    val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    val saveLambda = f4.q_2.X
                    val restoreLambda = V.d_2(context, 1)
                    val saver = N4.q_2(saveLambda, restoreLambda)
                    val changed = composer.i(context)
                    var cached = composer.H()
                    // The factory is rebuilt only when context changes or the slot holds
                    // emptyMarker.
                    if (changed || cached === emptyMarker) {
                        cached = f4.r_2(context, 0)
                        composer.b0(cached)
                    }
                    val navController = Al.a_2.d0(inputs, saver, null, cached as Function0<*>, composer, 0, 4) as G_2
                    val activity = target as WubaMainActivity
                    // target must be a WubaMainActivity. Reading the Lazy value creates the
                    // MainViewModel on first use.
                    val uiState = y_2.r(
                        ((activity.viewModelDelegate as Lazy<*>).value as MainViewModel).uiState,
                        composer
                    )
                    composer.R(1796638981)
                    composer.q(false)
                    El.a_2.a(
                        null,
                        R0.h_2.b(1819085250, MainContentLambda(navController, uiState, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.L()
                }
                Unit
            }

            5 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    s0_2.a(
                        i1.a_2.b(target as i1.e_2, composer),
                        null,
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.a_2.l(
                                modifierCompanion,
                                4
                            ),
                            56
                        ),
                        0L,
                        composer,
                        440,
                        8
                    )
                } else {
                    composer.L()
                }
                Unit
            }

            6 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    // commonInfo holds chatMessage.content and data holds chatMessage.commonInfo.
                    val chatMessage = target as ChatCardMessage
                    val commonInfo = chatMessage.content
                    val data = chatMessage.commonInfo
                    val alignment = data.getCardAlignment()
                    val end = CardAlignment.END
                    // The two colour arguments swap with alignment. END passes the 4281545523
                    // colour first and w_2.e second; any other alignment passes w_2.e first and
                    // the 4279308561 colour second.
                    Al.a_2.e(
                        null,
                        commonInfo,
                        if (alignment == end) O_2.d(4281545523L) else w_2.e,
                        if (data.getCardAlignment() == end) w_2.e else O_2.d(4279308561L),
                        composer,
                        0
                    )
                } else {
                    composer.L()
                }
                Unit
            }

            7 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    T5.g_2.a(
                        0,
                        composer,
                        null,
                        (target as ContentCardData).content.a(composer)
                    )
                } else {
                    composer.L()
                }
                Unit
            }

            8 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    p9.b_2.a(
                        0,
                        composer,
                        null,
                        (target as MessageCardData).content.a(composer)
                    )
                } else {
                    composer.L()
                }
                Unit
            }

            else -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    composer.R(609910589)
                    val detailState = target as DetailPageState
                    val changed = composer.i(detailState)
                    var cached = composer.H()
                    // ActionLambda(detailState, 15) is created again only when
                    // composer.i(detailState) reports a change or the slot holds emptyMarker.
                    if (changed || cached === emptyMarker) {
                        cached = ActionLambda(
                            detailState,
                            15
                        )
                        composer.b0(cached)
                    }
                    val action = cached as Function0<*>
                    composer.q(false)
                    T5.i_2.g(
                        "详情页",
                        null,
                        action,
                        composer,
                        54
                    )
                } else {
                    composer.L()
                }
                Unit
            }
        }
    }
}
