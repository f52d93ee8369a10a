package com.ok.intl.feature.main.screen.home.ui.stream

import androidx.compose.runtime.Composable
import app.home.stream.HomeStreamViewModel

// Home stream names under the names HorizonStreamContent gives them.

/** HomeStreamSection; a null view model is the section's default (the page's HomeStreamViewModel). */
@Composable
fun HorizonStreamSection(viewModel: HomeStreamViewModel?, title: String, subtitle: String?, event: (String) -> Unit, items: List<HomeHorizonStreamItem>) =
    if (viewModel != null) HomeStreamSection(viewModel, title, subtitle, event, items)
    else HomeStreamSection(title = title, subtitle = subtitle, event = event, items = items)
