package language

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.dortefen.service.api.locale.LanguageInfo
import com.ok.intl.feature.city.site.data.Location
import privacy.ComposeSlotLambda

/**
 * The hub LanguageList's (app/util/MiscUtils.kt) content under the name it uses: privacy/ComposeSlotLambda
 * kind 2 (the located country's languages, one row each); a tap hands the language code and its name on.
 */
@Composable
fun BoxWithConstraintsScope.LanguageOptions(languages: List<Any?>, onLanguageSelected: (String, String) -> Unit, location: Location) {
    ComposeSlotLambda(languages, { info: LanguageInfo, _: Location -> onLanguageSelected(info.language, info.name) }, location, 2).invoke(this, currentComposer, 0)
}
