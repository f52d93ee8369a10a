/*
 * Shows one line of dark, medium-weight 16sp text aligned to the start; the caller supplies the
 * animation scope and the current string.
 */
package app.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * 动画文字内容
 */
object AnimatedTextContent {
    /**
     * 显示当前动画文字
     *
     * @param scope 动画内容作用域
     * @param currentText 当前显示的文字
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, currentText: String) {
        // With maxLines 1 and Ellipsis, text too long for the width ends in an ellipsis instead of
        // wrapping onto a second line.
        Text(
            text = currentText,
            color = Color(0xFF111111),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
