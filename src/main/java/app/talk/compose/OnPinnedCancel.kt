/*
 * Carries one WBTalk as a ComposeCallbackBase event; equality follows the talk.
 */
package app.talk.compose

import com.dortefen.service.api.im.WBTalk

data class OnPinnedCancel(val talk: WBTalk) : ComposeCallbackBase()
