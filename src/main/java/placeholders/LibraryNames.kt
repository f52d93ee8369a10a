package placeholders

import androidx.compose.runtime.Composable

/**
 * The home grid's load-state row (ok/feature/lambda/SwitchLambda kind 6): the first commit's home feed section
 * (app/home/repository/HomeFeedSection.kt), [offset] dp below the sections above it.
 */
fun LoadingBannerContent(loadState: ui.state.UiState, viewModel: home.HomeViewModel, offset: kotlin.jvm.internal.Ref.FloatRef): @Composable (Any?) -> Unit =
    { app.home.repository.HomeFeedSection(loadState, viewModel, offset)(it) }
