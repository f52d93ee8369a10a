package Mi

import android.graphics.SurfaceTexture
import android.view.Surface
import com.google.common.util.concurrent.FutureCallback

/** Kind 16: once a preview surface is done with, it and its texture are released. */
class b_2(val kind: Int, val surface: Surface, val texture: SurfaceTexture) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) = release()

    override fun onFailure(t: Throwable) = release()

    private fun release() {
        surface.release()
        texture.release()
    }
}
