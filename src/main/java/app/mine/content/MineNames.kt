package app.mine.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.analytics3.MineViewModel
import app.region.LazyListContent
import com.ok.intl.feature.main.screen.mine.model.MineModel.MineBodyModel

/**
 * The Mine list's content (app/region/LazyListContent variant 1) as app/map2/MineScreenContent
 * kind 7 builds it, from the body state it holds untyped.
 */
@Suppress("UNCHECKED_CAST")
internal fun MineListContent(viewModel: MineViewModel, modifier: Modifier, padding: Float, state: MutableState<*>) =
    LazyListContent(viewModel, modifier, padding, state as MutableState<MineBodyModel>)
