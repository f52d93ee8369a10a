package language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortefen.service.api.locale.LanguageInfo
import com.ok.intl.feature.city.site.data.Location

/**
 * The languages the located country offers, one row each, as the hub's LanguageList
 * (app/util/MiscUtils.kt) lists them; a tap hands the language code and its name on.
 */
@Composable
fun LanguageOptions(languages: List<Any?>, onLanguageSelected: (String, String) -> Unit, location: Location) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        for (item in languages) {
            val info = item as? LanguageInfo ?: continue
            Text(
                info.name,
                Modifier.fillMaxWidth().clickable { onLanguageSelected(info.language, info.name) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                fontSize = 16.sp,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }
    }
}
