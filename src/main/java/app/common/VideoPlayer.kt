package app.common

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.chat.startup.ComposeSwitchLambda

/**
 * Plays [videoUrl] with ExoPlayer in a full-screen PlayerView, starting as soon as it is prepared.
 * (Moved here from app/util5/ReactUtils.kt.)
 */
@Composable
fun VideoPlayer(context: Context, videoUrl: String) {
    // The player is built once per url and reused across recompositions.
    val player = remember(context, videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            playWhenReady = true
        }
    }
    // The page's body (a PlayerView on the player, inside the scaffold's padding) is ComposeSwitchLambda kind 2.
    val content = remember(context, player) { ComposeSwitchLambda(2, context, player) }
    // A new player gets a new PlayerView, since the view's factory runs only when the view is made.
    key(player) {
        Scaffold(modifier = Modifier.fillMaxSize(), content = content as @Composable (PaddingValues) -> Unit)
    }
    // The player is released when it is replaced or this composable leaves the composition.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
}
