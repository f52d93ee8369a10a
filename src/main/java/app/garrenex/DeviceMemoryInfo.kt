package app.garrenex

/** The device's memory in bytes: total, used (total minus available) and available. */
data class DeviceMemoryInfo(val total: Long, val used: Long, val free: Long)

/** The app's memory in bytes: its PSS in all, in Dalvik, native and other, and the allocated native heap. */
data class ApplicationMemoryInfo(
    val totalPss: Long,
    val dalvikPss: Long,
    val nativePss: Long,
    val otherPss: Long,
    val nativeHeapAllocated: Long
)
