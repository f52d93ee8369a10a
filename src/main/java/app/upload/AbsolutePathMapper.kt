/*
 * Maps a FileInfo to the absolute path of its file.
 */
package app.upload

import app.serialization.FileInfo

class AbsolutePathMapper : Function1<FileInfo, String> {
    override fun invoke(p1: FileInfo): String {
        return p1.file.absolutePath
    }
}
