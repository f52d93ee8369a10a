/*
 * Logs pic_slide only when the pager's current page differs from the remembered index and an
 * earlier call has already set hasSlid, so the first call never logs.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.AppServices
import app.analytics.AnalyticsEvent
import androidx.compose.foundation.pager.PagerState

private suspend fun PicSlideTrack(pagerState: PagerState, pageIndex: MutableState<Int>, hasSlid: MutableState<Boolean>) {
    if ((pageIndex.value != pagerState.currentPage) && hasSlid.value) {
        AppServices.settingsStore.track(AnalyticsEvent("pic_slide", null))
        // Saving the new page stops the same page from logging twice.
        pageIndex.value = pagerState.currentPage
    }
    if (!hasSlid.value) {
        hasSlid.value = true
    }
}
