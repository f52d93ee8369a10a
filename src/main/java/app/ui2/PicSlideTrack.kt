package app.ui2

import androidx.compose.runtime.MutableState
import app.AppServices
import app.analytics.AnalyticsEvent
import pager.PagerState

private suspend fun PicSlideTrack(pagerState: PagerState, pageIndex: MutableState<Int>, hasSlid: MutableState<Boolean>) {
    // The first call only sets hasSlid, so the starting page never logs a slide. Each later page
    // change logs once.
    if ((pageIndex.value != pagerState.getCurrentPage()) && hasSlid.value) {
        AppServices.settingsStore.track(AnalyticsEvent("pic_slide", null))
        pageIndex.value = pagerState.getCurrentPage()
    }
    if (!hasSlid.value) {
        hasSlid.value = true
    }
}
