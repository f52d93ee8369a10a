/*
 * Renders the no-results placeholder as one lazy-list item. A full-width box centres a column
 * holding a 120dp image above a centred 16sp text, spaced 16dp apart. The column is shifted up by
 * a tenth of yOffset in dp. For example, yOffset 300 moves it 30dp up, so a larger value passed by
 * the caller lifts the placeholder further.
 */
package map.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ok.intl.R

class EmptyPlacesItem(private val yOffset: Float) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override operator fun invoke(element: LazyItemScope) {
		Box(
			androidx.compose.foundation.lazy.a_2.a(element, Modifier.fillMaxWidth(1f)),
			contentAlignment = Alignment.Center
		) {
			Column(
				Modifier.fillMaxWidth(1f).offset(y = (-yOffset * 0.1f).dp),
				verticalArrangement = Arrangement.spacedBy(16.dp),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Image(
					painter = painterResource(R.drawable.ic_empty),
					contentDescription = null,
					modifier = Modifier.size(120.dp)
				)
				Text(
					text = stringResource(R.string.text_no_results),
					color = colorResource(R.color.text_333333),
					fontSize = 16.sp,
					textAlign = TextAlign.Center
				)
			}
		}
	}
}
