/*
 * Draws a discount card inside a Box that fills the given modifier. It shows a title at the top
 * start, the available count at the bottom start, and a dark rounded button. The count picks the
 * button's text and its click target: a positive count leads to onNavigateToMy, otherwise
 * onNavigateToDiscount. The start inset also shifts from 14dp to 20dp once the count is positive.
 */
package ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ok.intl.R
import ui.modifier.debounceClickable

@Composable
fun DiscountCardContent(
    modifier: Modifier,
    discountCount: Int,
    onNavigateToMy: () -> Unit,
    onNavigateToDiscount: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The start inset is 20dp for a positive count and 14dp for zero or less. The large end
        // padding keeps the title out of the card's right side.
        Text(
            text = stringResource(id = R.string.discount_available_count),
            modifier = Modifier
                .padding(start = if (discountCount > 0) 20.dp else 14.dp, top = 14.dp, end = 110.dp)
                .align(Alignment.TopStart),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
            color = Color(0xFF111111)
        )

        // The count is shown as raw digits. For example, 3 appears as "3" with a 20dp inset, and 0
        // appears as "0" with a 14dp inset.
        Text(
            text = discountCount.toString(),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = if (discountCount > 0) 20.dp else 14.dp, end = 119.dp, bottom = 12.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp,
            color = Color(0xFF111111)
        )

        // A positive count selects the disable guide and onNavigateToMy. Zero or a negative count
        // selects the enable guide and onNavigateToDiscount.
        val textKey = if (discountCount > 0) {
            R.string.discount_available_disable_guide
        } else {
            R.string.discount_available_enable_guide
        }

        // Modifier order shapes the button. The first 14dp padding sits outside the dark
        // background as a margin. The final 18dp padding comes after the background and click
        // handler, so it pads the text inside the dark area, and that padded area is clickable. A
        // 32dp height matching the 32sp line height fits one line of text.
        Text(
            text = stringResource(id = textKey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 32.sp,
            textAlign = TextAlign.Center,
            color = Color.White,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 14.dp)
                .wrapContentWidth()
                .height(32.dp)
                .align(Alignment.Center)
                .background(Color(0xFF111111), RoundedCornerShape(10.dp))
                .debounceClickable(onClick = if (discountCount > 0) onNavigateToMy else onNavigateToDiscount)
                .padding(horizontal = 18.dp)
        )
    }
}
