package com.ok.intl.feature.main.screen.home.ui.stream

import app.AppServices

/**
 * Both item kinds open their action through the router (the shared resource provider).
 */
internal suspend fun ItemActionHandler(item: HomeHorizonStreamItem) {
    when(item) {
        is HomeHorizonStreamItem.StandardItem -> {
            AppServices.resourceProvider.open(item.action)
        }
        is HomeHorizonStreamItem.TextItem -> {
            AppServices.resourceProvider.open(item.action)
        }
    }
}
