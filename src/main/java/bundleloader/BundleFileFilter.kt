/*
 * Accepts files whose path ends in .bundle, rejecting those ending in _index.android.bundle.
 */
package bundleloader

import java.io.File
import java.io.FileFilter

class BundleFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.absolutePath.endsWith(".bundle")
                && !pathname.absolutePath.endsWith("_index.android.bundle")
    }
}
