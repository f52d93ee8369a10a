package Mi

import android.app.Application
import app.garrenex.ComposeViewAttacher

/**
 * The debug tools of a local build: holds the application and, built on first use, the attacher
 * that shows the debug overlay on React Native pages.
 */
internal class Tris(val application: Application) {
    val attacher by lazy { ComposeViewAttacher(this) }
}
