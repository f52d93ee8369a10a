package cachesource

// Volley's DiskBasedCache.FileSupplier for a context: Volley's own cache directory, `volley` under the
// app's cache dir, looked up when first asked for.

import android.content.Context
import com.android.volley.toolbox.DiskBasedCache
import java.io.File

class ContextCacheSource(private val context: Context) : DiskBasedCache.FileSupplier {
    private val dir by lazy { File(context.cacheDir, "volley") }

    override fun get(): File = dir
}
