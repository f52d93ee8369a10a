package factories

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** AndroidView factories; kind 16 is the video page's PlayerView playing [second] (an ExoPlayer). */
class ViewFactoryLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Context) -> View {
    override fun invoke(context: Context): View = PlayerView(context).apply { player = second as ExoPlayer? }
}
