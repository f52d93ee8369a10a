package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A tappable banner image: [url] when it loads, [defaultRes] while it loads, when it fails and
 * when there is none; a tap runs [onClick].
 */
@Composable
fun ImageButton(modifier: Modifier, url: String?, defaultRes: Int?, onClick: () -> Unit) {
    val placeholder = defaultRes?.let { painterResource(it) }
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp)).clickable { onClick() },
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop
    )
}
