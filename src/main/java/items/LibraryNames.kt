package items

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

// Compose foundation's lazy grid item info under the names the app's files use.

typealias ItemInfo = LazyGridItemInfo
typealias VisibleItemInfo = LazyGridItemInfo

/** The item's IntSize as its packed value: width in the high 32 bits, height in the low 32 bits. */
val LazyGridItemInfo.packedSize: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
