@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.chat.compose

// The names AppUtils.kt reads from its own package: library members under the names the
// optimised build gave them (text selection, typography, layout results), and the Facebook
// SDK's persisted app events and the Firebase messaging preferences it reads.

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Serializable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

typealias IntOffsets = offsets.IntOffsets

/** Firebase messaging's own preferences file. */
object ProxyNotificationPreferences {
    @JvmStatic fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/** App events kept on disk while they can't be sent: the events of each access token and app. */
class PersistedEvents(val events: HashMap<Any?, MutableList<Any?>> = HashMap()) : Serializable

/** Reads [PersistedEvents] back. */
class PersistedEventsInputStream(input: InputStream) : ObjectInputStream(input)

val androidx.compose.material3.Typography.titleStyle: TextStyle get() = titleLarge
val androidx.compose.material3.ColorScheme.surfaceColor: Long get() = surface.value.toLong()

/** TextStyle.copy(color, fontSize, …) with the `$default` mask: only the colour (slot 0) is set here. */
fun TextStyle.Companion.copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, a: Int,
                             b: Long, c: Any?, d: Any?, defaults: Int): TextStyle =
    if (defaults and 1 == 0) style.copy(color = androidx.compose.ui.graphics.Color(color.toULong())) else style

/** 1 when the selection's start is after its end. */
fun SelectionLayout.crossStatus(): Int = if (crossStatus == androidx.compose.foundation.text.selection.CrossStatus.CROSSED) 1 else 0
val SelectionLayout.info: SelectableInfo get() = currentInfo
val SelectableInfo.startOffset: Int get() = rawStartHandleOffset
val SelectableInfo.endOffset: Int get() = rawEndHandleOffset
val SelectableInfo.previousOffset: Int get() = rawPreviousHandleOffset
val SelectableInfo.textLayout: TextLayoutResult get() = textLayoutResult
fun SelectableInfo.anchorFor(offset: Int): Selection.AnchorInfo = anchorForOffset(offset)
fun androidx.compose.foundation.text.selection.BoundaryFunction.rangeFor(info: SelectableInfo, offset: Int): Long = with(this) { info.getBoundary(offset) }.packedValue
fun TextLayoutResult.lineForOffset(offset: Int): Int = getLineForOffset(offset)
fun TextLayoutResult.wordBoundary(offset: Int): Long = getWordBoundary(offset).packedValue
fun TextLayoutResult.bidiDirection(offset: Int) = getBidiRunDirection(offset)

/** The coroutine scope a composition's remembered scope holder keeps. */
val androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller.scope: kotlinx.coroutines.CoroutineScope get() = coroutineScope

/** A Dp value (as Float) rounded to pixels. */
fun androidx.compose.ui.unit.Density.roundToPx(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()

/**
 * One place row of the location picker's list (map.location.PlaceItemContent case 0): the place's
 * [title] (bold when [selected], with a check), under it [address] or, when that is blank,
 * [unknownAddressTip]; a click runs [onClick]. [isCurrentLocation] marks the device's own point.
 */
fun AppUtils.Companion.placeItem(title: String?, address: String, selected: Boolean, unknownAddressTip: String?, onClick: Function0<*>?,
                                 isCurrentLocation: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
    (@androidx.compose.runtime.Composable {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick?.invoke() }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(title ?: "", fontSize = 15.sp,
                    fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal)
                androidx.compose.material3.Text(address.ifBlank { unknownAddressTip ?: "" }, fontSize = 12.sp,
                    color = androidx.compose.ui.graphics.Color(0xFF999999))
            }
            if (selected) androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Check, null)
        }
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

/** The search panel's search bar (map.location.PlaceDetailContent) is [AppUtils.SearchField]. */
@Suppress("UNCHECKED_CAST")
fun AppUtils.Companion.searchBar(query: String?, onQueryChange: Function1<*, *>?, onFocusChanged: Function1<*, *>?,
                                 composer: androidx.compose.runtime.Composer, changed: Int) =
    AppUtils.SearchField(query, onQueryChange as (String) -> Unit, onFocusChanged as (Boolean) -> Unit, composer, changed)
