/*
 * Draws a two-tab header, profile and chat, where tapping a tab reports its index to the caller
 * and marks that tab selected. TabRow holds the selection as two remembered booleans and passes
 * each one to a Tab. Tab shows white text when selected and a gray resource color otherwise. A
 * selected Tab also draws Divider under its title: a short rounded bar followed by a dot.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import indicator.Dot

@Composable
fun TabRow(onTabSelected: (Int) -> Unit) {
    // Each onClick sets both flags, so exactly one stays true; the profile tab starts selected.
    var selectedTabIndex1 by remember { mutableStateOf(true) }
    var selectedTabIndex2 by remember { mutableStateOf(false) }


    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(dimensionResource(R.dimen.d_16))
            .background(colorResource(R.color.tab_background)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The callback runs before the flags change, so tapping an already selected tab still
        // reports its index again.
        Tab(
            title = stringResource(R.string.profile),
            selected = selectedTabIndex1,
            onClick = {
                onTabSelected(0)
                selectedTabIndex1 = true
                selectedTabIndex2 = false
            }
        )

        Tab(
            title = stringResource(R.string.chat),
            selected = selectedTabIndex2,
            onClick = {
                onTabSelected(1)
                selectedTabIndex1 = false
                selectedTabIndex2 = true
            }
        )
    }
}

@Composable
fun Tab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    colorResource(R.color.text_gray_light)
    // Selected tabs render white, and unselected ones use the light gray resource color.
    val color = when (selected) {
        true -> Color.White
        false -> colorResource(R.color.text_gray_light)
    }

    // The whole column, title plus any divider, is the click target.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 40.5.dp)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = color,
            fontSize = 16.sp
        )

        // Only the selected tab shows the divider, so the indicator follows the selection.
        if (selected) {
            Divider()
        }
    }
}

@Composable
fun Divider() {
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        // Padding comes after the size, so the background fills only the left 21 dp of the 25 dp
        // box, leaving a 4 dp gap before the dot.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .width(25.dp)
                .height(5.dp)
                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                .background(colorResource(R.color.surface_dim_dark))
        )
        Dot(
            size = 5.dp,
            color = colorResource(R.color.surface_dim_dark),
            borderColor = colorResource(R.color.surface_dim_dark)
        )
    }


}
