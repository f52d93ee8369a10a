/*
 * Builds one callable object that stands in for several two-argument blocks, picked by selector,
 * and each branch casts target to the type it expects. Most branches take p1 as a composer and p2
 * as an integer flags value, and run their content only after a shared test on the low two bits of
 * flags. ItemListUi creates this object with selector 0 and the MapPoint list. Other selectors
 * draw a favourite title, an icon, chat, content and message cards or the detail page, and
 * selector 2 forwards a permission map.
 */
package app.map

import La.k0_2
import actions.ActionLambda
import android.util.Log
import androidx.fragment.app.M_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import c1.O_2
import c1.w_2
import chat.card.compose.CardAlignment
import chatcard.ChatCardMessage
import com.ok.intl.WubaMainActivity
import contentcard.ContentCardData
import favorite.FavoriteTitleAnimState
import detail.DetailPageState
import screens.ActivityContent
import messagecard.MessageCardData
import org.koin.compose.KoinContext
import web.WebPermissionHandler
import kotlin.math.roundToInt

/**
 * target is read only through the cast in the chosen branch, so its type must match selector: 0
 * expects a List<MapPoint> or null, 3 a FavoriteTitleAnimState, 5 an ImageVector; a mismatch
 * throws ClassCastException.
 */
class ComposeContentLambda(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Any selector outside 0 to 8 falls into the else branch, which treats target as a
     * DetailPageState; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = V0.l_2.X
        val emptyMarker = J0.m_2.a
        return when (selector) {
            0 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                // Flags 0, 1 or 3 give (flags and 3) of 0, 1 or 3, so the content always runs;
                // only low bits equal to 2, as in 2 or 6, let composer.y() choose between the
                // content and composer.L().
                if ((flags and 3) != 2 || !composer.y()) {
                    // A null list calls nothing; otherwise dg.h_2.o runs once per point, in list
                    // order, with the converted position and the name, all other arguments fixed.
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
                    // The hash code is logged on every pass that gets past the flags test, before
                    // D.d_2.i is called.
                    Log.d("LocalMainScope", "mainScope hashCode = " + (target as Ql.a_2).hashCode())
                    D.d_2.i(null, composer, 0)
                } else {
                    composer.L()
                }
                Unit
            }

            2 -> {
                p1 as M_2
                val result = p2 as Map<*, *>
                val handler = target as WebPermissionHandler
                // No flags test here: p2 must be a Map and goes unchanged to onPermissionsResult.
                handler.onPermissionsResult(result)
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Same test in the standard Composer API: low bits equal to 2 plus
                // composer.skipping calls skipToGroupEnd instead of drawing.
                if ((flags and 3) != 2 || !composer.skipping) {
                    // The favourite page's collapsing title: a white bar below the status bar, the
                    // title moved sideways by currentX.
                    val cellData = target as FavoriteTitleAnimState
                    @Suppress("UNCHECKED_CAST")
                    (@Composable {
                        Box(Modifier.fillMaxWidth().background(Color.White, RectangleShape).padding(WindowInsets.statusBars.asPaddingValues())) {
                            Box(
                                Modifier.fillMaxWidth().height(cellData.titleBarHeight)
                                    .offset { IntOffset(cellData.currentX.roundToInt(), 0) },
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(cellData.titleText, fontSize = cellData.fontSize, fontWeight = cellData.fontWeight, maxLines = 1)
                            }
                        }
                    } as (Composer, Int) -> Unit)(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                // No flags test is made; a new ActivityContent is built from the activity on each
                // call and gets the composer and p2 unchanged.
                ActivityContent(target as WubaMainActivity).invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }

            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.skipping) {
                    @Suppress("UNCHECKED_CAST")
                    (@Composable {
                        // padding comes before size, so the icon is 56dp and takes 4 + 56 + 4 =
                        // 64dp across.
                        Icon(rememberVectorPainter(target as ImageVector), null, Modifier.padding(4.dp).size(56.dp))
                    } as (Composer, Int) -> Unit)(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val composer = p1 as J0.q_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.y()) {
                    val chatMessage = target as ChatCardMessage
                    val commonInfo = chatMessage.content
                    val data = chatMessage.commonInfo
                    // Alignment is read from chatMessage.commonInfo while chatMessage.content is
                    // passed on; with END the third argument is O_2.d of the first constant and
                    // the fourth is w_2.e, otherwise w_2.e is third and O_2.d of the second
                    // constant fourth.
                    val alignment = data.getCardAlignment()
                    val end = CardAlignment.END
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
                    // content.a(composer) is evaluated before T5.g_2.a is entered; branch 8 has
                    // the same shape with MessageCardData and p9.b_2.a.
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
                    // A new ActionLambda(detailState, 15) is built and handed to composer.b0 only
                    // when composer.i(detailState) is true or composer.H() returned emptyMarker;
                    // otherwise the object from composer.H() is reused.
                    if (changed || cached === emptyMarker) {
                        cached = ActionLambda(
                            detailState,
                            15
                        )
                        composer.b0(cached)
                    }
                    // Whatever composer.H() held must be a Function0 for this cast to succeed.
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
