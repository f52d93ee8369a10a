/*
 * Opens the player screen for one video card: logs the card's video address, then navigates to
 * "core/player" passing it under the "videoUrl" key.
 */
package chatvideo

import android.util.Log
import app.AppServices
import app.util5.navigate
import kotlinx.coroutines.CoroutineScope

class NavigateToVideoPlayer(private val item: ChatVideoCardItem) {
    suspend operator fun CoroutineScope.invoke( ) {
        val videoUrl = item.videoUrl
        Log.d("navigateToVideoPlayer", "视频url=${videoUrl}")
        AppServices.resourceProvider.navigate(
            "core/player", mapOf(
                "videoUrl" to videoUrl
            )
        )
    }
}
