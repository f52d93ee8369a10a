/*
 * Draws one row of a lazy list or grid for the item at the given index, with kind choosing the
 * layout: a language entry for Site items (kind 0), a chat card picked by runtime message type
 * (kind 1), or a styled city chip (any other kind). Every branch first folds the incoming flags
 * into a dirty mask from the scope and the index, and then either calls composer.L() or reads
 * items[index] and builds the row. Click handlers are kept in the composer and rebuilt only when
 * their inputs differ. state is cast per kind to the handler type that branch expects, so kind and
 * state must be passed together.
 */
package app.compose.lambda2

import J0.*
import chat.card.compose.ChatCards as ChatComposables
import app.chat.compose.AppUtils
import app.chat.compose.ChatComposeHelpers
import app.chat.image.ChatImageCardItem
import app.chat.message.ChatTextCardItem
import chat.timemarker.ChatTimeMarkerItem
import im.chat.tip.ChatTipCardItem
import app.chat.util2.CommonUtils
import chatvideo.ChatVideoCardItem
import app.city.CityListState
import app.core.MiscUtils as CoreMiscUtils
import app.location.LocationInfoCardAction
import chat.card.compose.ChatCards as MiscUtils
import com.ok.intl.feature.city.repo.CityApiBean
import com.ok.intl.feature.city.site.data.Site
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import map.location.ItemActionLambda
import app.compose.lambda2.SiteSelectionAction as CallbackLambda

class StreamItemContent(
    val items: List<*>,
    val state: Any?,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as n0.k_2
                val index = (p2 as Number).toInt()
                val composer = p3 as J0.q_2
                val flags = (p4 as Number).toInt()
                var dirty = flags
                // Bits 0x06 describe the scope: when the caller set neither of them, this adds 4
                // if composer.g(scope) is true and 2 otherwise.
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.g(scope)) 4 else 2)
                }
                // Bits 0x30 do the same for the index, adding 0x20 when composer.e(index) is true
                // and 0x10 otherwise; for example, flags 0 with both calls false gives a dirty
                // value of 0x12.
                if ((flags and 0x30) == 0) {
                    dirty = if (composer.e(index)) dirty or 0x20 else dirty or 0x10
                }
                // skip when nothing changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.L()
                } else {
                    // A non-Site element throws ClassCastException, and an index outside items
                    // throws IndexOutOfBoundsException.
                    val location = items[index] as Site
                    // Each composer.R call in a branch is matched by one later composer.q(false)
                    // in that same branch, innermost first, so adding or removing an R or a
                    // q(false) on its own breaks that count.
                    composer.R(-37829106)
                    // A missing language or a missing name turns into an empty label instead of
                    // skipping the row.
                    val langName = location.language?.name ?: ""
                    composer.R(-1248144888)
                    val callback = state as (Site) -> Unit
                    // The callback goes through g and the location through i; if either returns
                    // true, a new CallbackLambda is built.
                    val changed = composer.g(callback) or composer.i(location)
                    var lambda = composer.H()
                    // A new handler is built and stored with b0 when an input changed or H()
                    // returned J0.m_2.a; otherwise the value from H() is kept, which is why the
                    // cast below expects a () -> Unit.
                    if (changed || lambda == J0.m_2.a) {
                        lambda = CallbackLambda(callback, location, 0)
                        composer.b0(lambda)
                    }
                    lambda as () -> Unit
                    composer.q(false)

                    AppUtils.LanguageItem(langName, lambda, composer, 0)
                    composer.q(false)
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as J0.q_2
                val flags = (p4 as Number).toInt()
                var dirty = flags
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.g(scope)) 4 else 2)
                }
                if ((flags and 0x30) == 0) {
                    dirty = if (composer.e(index)) dirty or 0x20 else dirty or 0x10
                }
                // 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 is 0x92, so this test needs
                // 0x80, 0x10 and 0x02 set and 0x01 clear; 0x80 can only come from the caller's
                // flags, since the steps above add only 0x02, 0x04, 0x10 or 0x20.
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.L()
                } else {
                    // The types are tested in order and the first match wins; any other
                    // AbstractChatMessageItem subtype falls through to the empty Box.
                    val message = items[index] as AbstractChatMessageItem
                    composer.R(-1561791768)
                    val callback = state as (AbstractChatMessageItem) -> Unit
                    if (message is ChatTextCardItem) {
                        composer.R(-1561779245)
                        composer.R(-1435849858)
                        // This uses the same cache test as kind 0, but both the callback and the
                        // message go through g; the number given to ItemActionLambda differs per
                        // card type, 13, 14 and 15 for text, image and video.
                        val changed = composer.g(callback) or composer.g(message)
                        var lambda = composer.H()
                        if (changed || lambda == J0.m_2.a) {
                            lambda = ItemActionLambda(13, callback, message)
                            composer.b0(lambda)
                        }
                        lambda as () -> Unit
                        composer.q(false)

                        CommonUtils.TextMessageCard(message, null, lambda, composer, 0)
                        composer.q(false)
                    } else if (message is ChatImageCardItem) {
                        composer.R(-1561364558)
                        composer.R(-1435836450)
                        val changed = composer.g(callback) or composer.g(message)
                        var lambda = composer.H()
                        if (changed || lambda == J0.m_2.a) {
                            lambda = ItemActionLambda(14, callback, message)
                            composer.b0(lambda)
                        }
                        lambda as () -> Unit
                        composer.q(false)

                        MiscUtils.ImageMessageCard(message, null, lambda, composer, 0)
                        composer.q(false)
                    } else if (message is ChatVideoCardItem) {
                        composer.R(-1560948910)
                        composer.R(-1435823042)
                        val changed = composer.g(callback) or composer.g(message)
                        var lambda = composer.H()
                        if (changed || lambda == J0.m_2.a) {
                            lambda = ItemActionLambda(15, callback, message)
                            composer.b0(lambda)
                        }
                        lambda as () -> Unit
                        composer.q(false)

                        ChatComposables.VideoMessageCard(message, null, lambda, composer, 0)
                        composer.q(false)
                    } else if (message is ChatTipCardItem) {
                        // Tip and time-marker cards take no click handler, so these branches open
                        // only one extra R instead of two and skip the handler cache.
                        composer.R(-1560545197)

                        CoreMiscUtils.TipMessageCard(message, composer, 8)
                        composer.q(false)
                    } else if (message is ChatTimeMarkerItem) {
                        composer.R(-1560442804)

                        ChatComposeHelpers.TimeMarker(message, composer, 8)
                        composer.q(false)
                    } else {
                        // unknown message types emit an empty Box
                        composer.R(-1560355384)
                        // The fallback row runs the same V, D and q(true) sequence as the other
                        // rows in this file, with nothing drawn between them.
                        val modifier = V0.l_2.X
                        val measurePolicy = l0.p_2.e(V0.b_2.a, false)
                        val density = composer.P
                        val localMap = composer.n()
                        val contentMod = V0.a_2.d(composer, modifier)
                        val setMeasurePolicy = u1.j.b
                        composer.V()
                        if (composer.O) {
                            composer.m(setMeasurePolicy)
                        } else {
                            composer.e0()
                        }
                        J0.e_2.D(composer, measurePolicy, u1.j.e)
                        J0.e_2.D(composer, localMap, u1.j.d)
                        val set = u1.j.f
                        if (composer.O || composer.H() != density) {
                            com.google.android.gms.internal.measurement.v1_2.x(density, composer, density, set)
                        }
                        J0.e_2.D(composer, contentMod, u1.j.c)
                        composer.q(true)
                        composer.q(false)
                    }
                    // This closes the outer R opened before the type checks, whichever branch ran.
                    composer.q(false)
                }
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as J0.q_2
                val flags = (p4 as Number).toInt()
                var dirty = flags
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.g(scope)) 4 else 2)
                }
                if ((flags and 0x30) == 0) {
                    dirty = if (composer.e(index)) dirty or 0x20 else dirty or 0x10
                }
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.L()
                } else {
                    // A non-CityApiBean element throws ClassCastException here.
                    val city = items[index] as CityApiBean
                    composer.R(-1965852288)
                    val modifier = V0.l_2.X
                    val styled = androidx.compose.foundation.a_2.b(
                        AppUtils.clipToShape(modifier, t0.f_2.a(90)),
                        n8.g_2.v(2131099723, composer),
                        c1.O_2.a
                    )
                    composer.R(1044969624)
                    val cityState = state as CityListState
                    // Here cityState goes through i and city through g, the reverse of the pairing
                    // in kind 0.
                    val changed = composer.i(cityState) or composer.g(city)
                    // Since the steps above always leave the 0x30 bits non-zero, (dirty and 0x70)
                    // xor 0x30 is above 32 only when 0x40 is set, and only then is
                    // composer.e(index) asked; otherwise the index counts as changed only when its
                    // bits equal 0x20. For example, index bits 0x20 give 0x10 on the left (false)
                    // but 32 on the right (true), while bits 0x10 give 32, which is not above 32,
                    // and 16, which is not 32, so the result is false.
                    val indexChanged = ((dirty and 0x70 xor 0x30) > 32 && composer.e(index)) || (dirty and 0x30) == 32
                    var lambda = composer.H()
                    if (changed || indexChanged || lambda == J0.m_2.a) {
                        // The index is captured as well, so a row whose index moves gets a new
                        // LocationInfoCardAction even when the city and the state are unchanged.
                        lambda = LocationInfoCardAction(cityState, city, index)
                        composer.b0(lambda)
                    }
                    lambda as () -> Unit
                    composer.q(false)

                    // The handler reaches the row only through d_2.b wrapping the styled modifier,
                    // and that result becomes the content modifier of the node below.
                    val clicked = androidx.compose.foundation.d_2.b(7, styled, null, lambda, false)
                    val measurePolicy = l0.p_2.e(V0.b_2.a, false)
                    val density = composer.P
                    val localMap = composer.n()
                    val contentMod = V0.a_2.d(composer, clicked)
                    val setMeasurePolicy = u1.j.b
                    composer.V()
                    if (composer.O) {
                        composer.m(setMeasurePolicy)
                    } else {
                        composer.e0()
                    }
                    J0.e_2.D(composer, measurePolicy, u1.j.e)
                    J0.e_2.D(composer, localMap, u1.j.d)
                    val set = u1.j.f
                    if (composer.O || composer.H() != density) {
                        com.google.android.gms.internal.measurement.v1_2.x(density, composer, density, set)
                    }
                    J0.e_2.D(composer, contentMod, u1.j.c)
                    // The text modifier starts from plain V0.l_2.X, not from the styled chain, so
                    // clip and color apply only to the outer node.
                    val padding = androidx.compose.foundation.layout.a_2.o(modifier, 16f, 5f, 16f, 5f)
                    // A city with a null name shows an empty label.
                    val name = city.name ?: ""
                    F0.v1_2.b(
                        name, padding, n8.g_2.v(2131099712, composer), Z5.l_2.E(14), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056
                    )
                    // q(true) pairs with this row's V() call, and q(false) then matches the R
                    // opened at the top of the row.
                    composer.q(true)
                    composer.q(false)
                }
            }
        }
    }
}
