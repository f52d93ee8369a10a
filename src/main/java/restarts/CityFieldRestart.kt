package restarts

import androidx.compose.runtime.Composer
import composeruntime.ComposerUtils.updateChangedFlags
import app.action.CitySwitchViewModel
import app.util6.CommonHelpers

/** Recomposes the city switch confirm with the view model it was drawn with. */
class CityFieldRestart(private val viewModel: CitySwitchViewModel, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        CommonHelpers.showCityField(viewModel, composer, updateChangedFlags(changed or 1))
}
