package app.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.lambda2.StreamItemContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.chat.startup.CitySelectViewModel
import com.ok.intl.feature.city.repo.CityApiBean

/** A history row of the city sheet: the first commit's city chip (StreamItemContent kind 2); a tap chooses the city again. */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun LazyItemScope.HistoryCityItem(city: CityApiBean, viewModel: CitySelectViewModel) {
    val history = viewModel.countryFlow.value.historyCities
    val chip = remember(history, viewModel) { StreamItemContent(history, viewModel, 2) } as @Composable LazyItemScope.(Int) -> Unit
    chip(history.indexOf(city))
}

/** A suggestion row: [city]'s path with [keyword] in bold; a tap gives [onClick] the row's [index]. */
@Composable
fun CityPathItem(city: CityApiBean, index: Int, onClick: (Int, CityApiBean) -> Unit, keyword: String?) {
    val pathName = city.pathName.orEmpty()
    val key = keyword.orEmpty()
    val start = if (key.isEmpty()) -1 else pathName.indexOf(key, ignoreCase = true)
    val text = buildAnnotatedString {
        if (start < 0) append(pathName) else {
            append(pathName.substring(0, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(pathName.substring(start, start + key.length)) }
            append(pathName.substring(start + key.length))
        }
    }
    Text(text, Modifier.clickable { onClick(index, city) }.padding(12.dp))
}

/** A plain row: [city]'s name; a tap gives [onClick] the row's [index]. */
@Composable
fun CityNameItem(onClick: (Int, CityApiBean) -> Unit, index: Int, city: CityApiBean) {
    Text(city.name ?: "", Modifier.clickable { onClick(index, city) }.padding(12.dp))
}
