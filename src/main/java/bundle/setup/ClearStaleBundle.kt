/*
 * Deletes the core bundle and its config.json under filesDir/opt_rn and reports whether both
 * deletions succeeded.
 */
package bundle.setup

import android.content.Context
import java.io.File

/**
 * 删除 opt_rn/core.android.bundle 和 opt_rn/config.json。
 * bundle 删除失败时不再删除 config.json，返回是否全部删除成功。
 */
class ClearStaleBundle(private val context: Context) {
    fun clearStale(): Boolean {
        val dir = File(context.filesDir, "opt_rn")
        val bundle = File(dir, "core.android.bundle")
        val config = File(dir, "config.json")

        // A file that is already missing counts as cleared, so with neither file present the
        // result is true.
        var cleared = true
        if (bundle.exists()) {
            cleared = bundle.delete()
        }
        // The result of this retry is ignored: cleared stays false even if the second delete
        // works, and config.json is then left in place.
        if (bundle.exists()) {
            // 仍然存在则再尝试删除一次
            bundle.delete()
        }
        if (config.exists()) {
            cleared = cleared && config.delete()
        }
        return cleared
    }
}
