/*
 * Immutable value bundling a File with a date, a serial number and an extension.
 */
package app.serialization

import java.io.File
import java.util.Date

data class FileInfo(
    val createDate: Date,
    val serial: Int,
    val ext: String,
    val file: File
)
