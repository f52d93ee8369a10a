package homestream

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.stream.ClickCard
import app.home.stream.ClickFavorite
import app.home.stream.ScrollEvent
import com.ok.intl.R
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem

/**
 * One item card of the home streams (written from its callers, app/home/stream/HomeStreamComposables
 * and app/dispatch9/HorizonStreamItemContent): its title, price and place and its favourite mark. A tap
 * on the card sends [ClickCard], on the mark [ClickFavorite], with the card's [position], to [handler].
 */
@Composable
fun HomeHorizonStreamItemRenderer(position: Int, item: HomeHorizonStreamItem, handler: (ScrollEvent) -> Unit) {
    val (title, price, location) = when (item) {
        is HomeHorizonStreamItem.StandardItem -> Triple(item.title, item.priceAmount, item.location)
        is HomeHorizonStreamItem.TextItem -> Triple(item.title, item.priceAmount, item.location)
    }
    Column(Modifier.fillMaxWidth().height(120.dp).clickable { handler(ClickCard(position, item)) }.padding(12.dp)) {
        Text(title)
        Text(price)
        Text(location)
        Text(
            stringResource(if (item.isFavorite) R.string.home_favourite_remove else R.string.home_favourite_add),
            Modifier.clickable { handler(ClickFavorite(position, item)) },
        )
    }
}

/** The card as the home rows' lowered item content calls it (app/dispatch9/HorizonStreamItemContent). */
object HomeHorizonStreamItemRenderer {
    @Composable
    fun render(position: Int, item: HomeHorizonStreamItem, handler: Function1<Any, Unit>) = HomeHorizonStreamItemRenderer(position, item, handler)
}
