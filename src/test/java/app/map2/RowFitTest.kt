/*
 * Draws a LazyRow 300 dp wide whose items are each 100 dp wide and hands its list state and a
 * boolean state to HomeFlowCollector. The test then changes the item count and waits for the flag
 * to follow it. Two items take 200 dp and fit in the row; five take 500 dp and do not.
 */
package app.map2

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.stream.HomeFlowCollector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleUntil
import testing.newActivity

/**
 * A home stream row's overflow as HomeStreamContent collects it (HomeFlowCollector through
 * MapEventCollector kind 13): it turns false while every item fits in the row and true once they don't.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.map2", "app.home.stream"])
class RowFitTest {
    @Test
    fun rowOverflowFollowsItsItems() {
        val activity = newActivity()
        val count = mutableIntStateOf(2)
        // Starts as true, so the first wait passes only after the collector has written false.
        val overflows = mutableStateOf(true)
        activity.setContent {
            val state = rememberLazyListState()
            LazyRow(state = state, modifier = Modifier.width(300.dp)) {
                items(count.intValue) { Box(Modifier.width(100.dp).height(10.dp)) }
            }
            LaunchedEffect(Unit) { HomeFlowCollector(state, overflows).collect() }
        }
        idleUntil { !overflows.value }
        count.intValue = 5
        idleUntil { overflows.value }
        // Clearing the content ends the LaunchedEffect's coroutine, so the collector stops before
        // the test returns.
        activity.setContent { }
    }
}
