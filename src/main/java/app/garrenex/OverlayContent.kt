/*
 * Draws a debug stats overlay as either a small bubble or an expanded list panel. StatsOverlay
 * copies each value from the view model's memoryUsageFlow into a local state, and keeps the drag
 * position in a second state. The box's pixel limits and the bubble's pixel size go to
 * ClampedOffsetFunction, and StatsFlowCollector updates the offset from pointer input. The expand
 * flag in the current state picks which form is drawn; ExpandToggleAction is given mode 0 on the
 * bubble and mode 1 on the header.
 */
package app.garrenex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The debug stats overlay that ComposeViewAttacher shows on React Native activities: a bubble that
 * can be dragged within the screen; tapped, it expands into the memory and React Native sections
 * of [ReactNativeStatsViewModel], and the panel's header collapses it again.
 */
internal object OverlayContent {
    val content: @Composable () -> Unit = { StatsOverlay() }
}

@Composable
private fun StatsOverlay() {
    val viewModel: ReactNativeStatsViewModel = viewModel()
    // Until the flow first emits, the overlay shows no sections and takes statsEnabled from the
    // view model; each later emission replaces the whole state.
    val state = remember { mutableStateOf(StatsUiState(emptyList(), viewModel.statsEnabled)) }
    // Keyed on the view model, so collection starts again only for a new instance and stops when
    // the overlay leaves composition.
    LaunchedEffect(viewModel) { viewModel.memoryUsageFlow.collect { state.value = it } }
    // Kept apart from the stats state, so the drag position carries over when the panel expands or
    // collapses.
    val offset = remember { mutableStateOf(IntOffset.Zero) }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Constraints are in pixels, so the dp size is converted to match; for example, 48 dp at
        // density 2 gives 96 px.
        val bubble = with(LocalDensity.current) { BUBBLE_SIZE.dp.roundToPx() }
        // Both forms share this chain, so they are dragged and clamped the same way.
        val panel = Modifier
            .offset(ClampedOffsetFunction(constraints.maxWidth, bubble, constraints.maxHeight, offset))
            .pointerInput(Unit, StatsFlowCollector(offset))
            .background(Color(0xCC000000), RoundedCornerShape(8.dp))
        val ui = state.value
        if (!ui.expand) {
            Text("RN", panel.size(BUBBLE_SIZE.dp).clickable(onClick = ExpandToggleAction(viewModel, state, 0)).padding(12.dp), Color.White)
        } else {
            // heightIn caps the panel at 420 dp, and longer lists scroll inside the LazyColumn.
            LazyColumn(panel.width(280.dp).heightIn(max = 420.dp).padding(8.dp)) {
                item { Text("ReactNative Stats ▲", Modifier.clickable(onClick = ExpandToggleAction(viewModel, state, 1)), Color.White, fontWeight = FontWeight.Bold) }
                items(ui.sections) { section ->
                    Text(section.title, Modifier.padding(top = 6.dp), Color.Yellow, 12.sp, fontWeight = FontWeight.Bold)
                    section.items.forEach { Text("${it.title}: ${it.displayValue}", color = Color.White, fontSize = 11.sp) }
                }
            }
        }
    }
}

private const val BUBBLE_SIZE = 48
