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
