/*
 * Forwards a stream item's action to ReactUtils.handleAction with the app's resource provider.
 */
package com.ok.intl.feature.main.screen.home.ui.stream

import app.util5.ReactUtils
import app.AppServices

/**
 * StandardItem and TextItem follow the identical path.
 */
internal suspend fun ItemActionHandler(item: HomeHorizonStreamItem) {
    when(item) {
        is HomeHorizonStreamItem.StandardItem -> {
            ReactUtils.handleAction(AppServices.resourceProvider, item.action)
        }
        is HomeHorizonStreamItem.TextItem -> {
            ReactUtils.handleAction(AppServices.resourceProvider, item.action)
        }
    }
}
