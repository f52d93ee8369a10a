package app.exif

// AndroidX ExifInterface library API under the renamed names the app's files use.

typealias ExifReader = androidx.exifinterface.media.ExifInterface
