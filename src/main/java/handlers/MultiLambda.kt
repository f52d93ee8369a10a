package handlers

import app.media3.ItemsState

/**
 * The big-image picker's page change (app/auth/flow/ScreenContent.kt, kind 23): the page shown
 * becomes the picker's index and its selection mark follows the selected paths. The first
 * commit's body is kind 23 of the out hub app/dispatch5/MultiLambda.kt; this goes when that hub
 * comes in.
 */
class MultiLambda(private val captured: Any?, private val kind: Int) : (Int) -> Unit {
    override fun invoke(page: Int) = (captured as ItemsState).onPageChanged(page)
}
