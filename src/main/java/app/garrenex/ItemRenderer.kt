package app.garrenex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortefen.rn.compose.ui.stats.MemoryUsageDisplaySection

// The RN stats panel's list rows as the hub app/dispatch5/LambdaDispatcher (kind 21) adds them to the
// panel's LazyColumn (lowered item bodies; written from that call and the panel's look).

/** Kind 1: the row of section `index` of [sections], its title and its values. */
class ItemRenderer(val sections: List<*>, val kind: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (@Composable { SectionRow(sections[index] as MemoryUsageDisplaySection) } as (Composer, Int) -> Unit)(composer, 1)
}

/** Kind 3: the panel's header item; a tap folds the panel ([ExpandToggleAction] mode 1). */
class StatsHeaderItem(val kind: Int, val viewModel: ReactNativeStatsViewModel, val state: MutableState<Any?>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (@Composable {
            Text("ReactNative Stats ▲", Modifier.clickable(onClick = ExpandToggleAction(viewModel, state as MutableState<StatsUiState>, 1)),
                Color.White, fontWeight = FontWeight.Bold)
        } as (Composer, Int) -> Unit)(composer, 1)
}

@Composable
private fun SectionRow(section: MemoryUsageDisplaySection) = Column {
    Text(section.title, Modifier.padding(top = 6.dp), Color.Yellow, 12.sp, fontWeight = FontWeight.Bold)
    section.items.forEach { Text("${it.title}: ${it.displayValue}", color = Color.White, fontSize = 11.sp) }
}
