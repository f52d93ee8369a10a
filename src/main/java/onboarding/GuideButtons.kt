package onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A guide page's back arrow, mirrored in right-to-left layouts. */
@Composable
fun BackButtonContent(isRtl: Boolean) =
    Icon(Icons.Filled.ArrowBack, "back", Modifier.scale(if (isRtl) -1f else 1f, 1f), tint = Color(0xFF111111))

/** A guide page's skip button text. */
@Composable
fun SkipButtonContent() = Text("Skip", color = Color(0xFF111111), fontSize = 16.sp)
