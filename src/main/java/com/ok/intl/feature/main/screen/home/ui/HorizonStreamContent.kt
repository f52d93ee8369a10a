/*
 * Turns a horizontal stream entry into a composable lambda that draws its section inside a Box
 * with 11 dp of bottom padding, passing the stream's title and items and the given label through.
 */
package com.ok.intl.feature.main.screen.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ok.intl.feature.main.screen.home.ui.stream.HorizonStreamSection

fun HorizonStreamContent(
    stream: HomeDynamicContentItem.HorizonStream,
    seeAllLabel: String,
): @Composable (Any?) -> Unit = {
    Box(modifier = Modifier.padding(bottom = 11.dp)) {
        // The lambda ignores its argument, and the section's first argument is always null here.
        HorizonStreamSection(
            null,
            stream.title,
            seeAllLabel,
            // callback kept stable across recompositions
            remember { {} },
            stream.items,
        )
    }
}
