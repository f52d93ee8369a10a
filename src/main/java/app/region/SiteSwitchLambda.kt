/*
 * Three composable bodies are selected by kind, and each takes a composer and an integer of
 * changed flags. Kind 1 draws a rounded surface whose content is another instance of this class
 * with kind 0, and it passes the close icon, pair, country info, location and both callbacks
 * through to it. Kind 0 builds a top-start box that holds a clickable close icon aligned to the
 * top end, followed by the site switch content. Any other kind handles a phone area code: it
 * chooses the code, hands a logger for it to a launched effect, copies the code and number into
 * the profile params, and reports the matching phone length through a callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.region

import app.compose.lambda2.ItemCallbackAction
import boxlayout.BoxPolicies
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.site.data.Location
import com.ok.intl.login.settings.account.CountryCode
import com.ok.intl.login.settings.account.EditProfileParams
import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.R
import app.screen.isSkipping
import composeruntime.`$stable`
import composeruntime.currentLocalMap
import composeruntime.end
import compose.ComposeContext
import compose.Effects
import compose.MutableValueState
import compose.RememberSentinel
import compose.Updater
import app.dialog2.DialogCloseIcon
import graphics.Palette
import lambdas.ComposableLambdas
import lists.FirstElementFinder
import app.ui.compose.IconComposables
import material.SurfaceComposables
import app.util.MiscUtils
import node.UiNodeSetters
import account.profile.edit.PhoneCodeShowLogger
import resources.PainterLoader
import shape.Shapes
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * The six arguments are untyped, and each branch casts them to the types it expects. Pairing a
 * kind with arguments of the wrong types therefore fails with a ClassCastException when the lambda
 * is invoked, not when it is constructed.
 */
class SiteSwitchLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val kind: Int
) : Function2<kotlin.Any, kotlin.Any, Unit> {
    override fun invoke(p1: kotlin.Any, p2: kotlin.Any) {
        when (kind) {
            0 -> {
                val composer = p1 as ComposeContext
                val changed = (p2 as Number).toInt()
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping. Otherwise it runs, so a caller passing 0 gets 0 and 3
                // = 0 and the body is always executed.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                // Box node holding the close icon and the site switch content
                val modifier = EmptyModifier.INSTANCE
                val measurePolicy = BoxPolicies.cachedMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = UiNodeSetters.factory
                composer.startReusableNode()
                // A node is created only while the composer is inserting; on later passes the
                // existing node is reused, and the Updater calls below refresh its policy, locals
                // and modifier.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, UiNodeSetters.setLocalMap)
                val setKeyHash = UiNodeSetters.setKeyHash
                // The key hash is written on first insertion, or when the remembered value no
                // longer equals the current compound key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, UiNodeSetters.setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a

                val painter = PainterLoader.load(R.drawable.element_fill_close, composer, 0)
                val tint = Palette.iconTint
                val sizedModifier = androidx.compose.foundation.layout.c_2.i(
                    boxScope.a(modifier, Alignments.topEnd),
                    52
                )
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(sizedModifier, 12)

                // The click callback is remembered inside its own replace group and rebuilt only
                // when the close icon instance changes. The end(false) below must close this group
                // before the icon is emitted.
                composer.startReplaceGroup(1376669814)
                val closeIcon = arg0 as DialogCloseIcon
                val i2 = composer.changedInstance(closeIcon)
                var o2 = composer.rememberedValue()
                if (i2 || o2 === RememberSentinel.EMPTY) {
                    o2 = ItemCallbackAction(closeIcon, 1)
                    composer.updateRememberedValue(o2)
                }
                val function = o2 as Function0<*>
                composer.end(false)
                IconComposables.icon(
                    painter,
                    null,
                    androidx.compose.foundation.d_2.b(7, paddedModifier, null, function, false),
                    tint,
                    composer,
                    3120,
                    0
                )
                // The flags passed on are the stability value of CountryInfo shifted left by three
                // bits; for example, a value of 1 becomes 8.
                val changedFlags = CountryInfo.`$stable` shl 3
                MiscUtils.siteSwitchContent(
                    arg1 as Pair<*, *>,
                    arg2 as CountryInfo,
                    arg3 as Location,
                    arg4 as Function2<*, *, *>,
                    arg5 as Function0<*>,
                    composer,
                    changedFlags
                )
                // end(true) closes the reusable node opened above. It has to follow both children,
                // so that the icon and the content are emitted inside the box.
                composer.end(true)
            }
            1 -> {
                val composer = p1 as ComposeContext
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                val shape = Shapes.rounded(20)
                val color = Palette.sheetColor
                val onSiteSelected = arg4 as Function2<*, *, *>
                val onDismiss = arg5 as Function0<*>
                // Every argument is cast before it reaches the nested kind-0 instance, so a type
                // mismatch shows up here rather than later, when the surface content runs.
                SurfaceComposables.surface(
                    null,
                    shape,
                    color,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdas.rememberLambda(
                        -718069680,
                        SiteSwitchLambda(
                            arg0 as DialogCloseIcon,
                            arg1 as Pair<*, *>,
                            arg2 as CountryInfo,
                            arg3 as Location,
                            onSiteSelected,
                            onDismiss,
                            0
                        ),
                        composer
                    ),
                    composer,
                    12583296,
                    121
                )
            }
            else -> {
                val composer = p1 as ComposeContext
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                // arg4 holds the selected CountryCode or null, and arg5 holds the list of known
                // codes. For example, with no selection, a null arg0 and a list whose first code
                // has area code 44, the chain yields 44.
                val selected = (arg4 as MutableValueState<*>).value as CountryCode?
                val codes = arg5 as MutableValueState<*>
                // Selected code first, then the initial area code, then the first known code
                val areaCode: String = selected?.areaCode
                    ?: arg0 as String?
                    ?: (FirstElementFinder.firstOrNull(codes.value as List<*>) as CountryCode?)?.areaCode
                    ?: ""

                // The PhoneCodeShowLogger is recreated only when areaCode differs from the value
                // remembered on the previous pass. It is then handed to launchedEffect with Unit
                // as the key.
                composer.startReplaceGroup(-2097408919)
                val areaChanged = composer.changed(areaCode)
                var effect = composer.rememberedValue()
                if (areaChanged || effect === RememberSentinel.EMPTY) {
                    effect = PhoneCodeShowLogger(areaCode, null)
                    composer.updateRememberedValue(effect)
                }
                val function = effect as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffect(composer, Unit, function)

                // Each field is assigned only when params is non-null and the value differs, so
                // recomposing with the same values leaves the object unchanged.
                val params = arg1 as EditProfileParams?
                if (areaCode != params?.areaCode && params != null) {
                    params.areaCode = areaCode
                }
                val phoneNumber = arg2 as String
                if (phoneNumber != params?.phoneNumber && params != null) {
                    params.phoneNumber = phoneNumber
                }

                // The length comes from the first code whose areaCode matches. With no match, arg3
                // receives Int.MAX_VALUE; for example, an area code of 44 that is absent from the
                // list yields 2147483647.
                val match = (codes.value as List<*>).firstOrNull {
                    (it as CountryCode).areaCode == areaCode
                } as CountryCode?
                val phoneLength = if (match != null) match.phoneLength else Int.MAX_VALUE
                (arg3 as Function1<Any?, Any?>).invoke(phoneLength)
                android.support.v4.media.session.b_2.h(areaCode, composer, 0)
                IconComposables.icon(
                    PainterLoader.load(2131231275, composer, 0),
                    "",
                    EmptyModifier.INSTANCE,
                    0L,
                    composer,
                    432,
                    8
                )
            }
        }
    }
}
