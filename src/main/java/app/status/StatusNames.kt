package app.status

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Compose library members under the renamed names StatusView.kt reads them by.

/** Color.Gray: the status texts' colour. */
val Color.Companion.c: Color get() = Color.Gray

/** FontWeight.Normal (as I1.k_2.k0). */
val FontWeight.Companion.k0: FontWeight get() = FontWeight.Normal

/** Alignment.Center (as V0.b_2.e). */
val Alignment.Companion.e: Alignment get() = Alignment.Center

/** The pull state's offset (as H0.m_2.a), whose d() is the pulled distance as a fraction of the threshold. */
internal val H0.m_2.a: refresh.RefreshState.Offset get() = offset
internal fun refresh.RefreshState.Offset.d(): Float = state.distanceFraction

/** MutableFloatState's value setter (as J0.i0_2.e). */
internal fun J0.i0_2.e(value: Float) { floatValue = value }
