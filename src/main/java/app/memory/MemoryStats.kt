package app.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import app.garrenex.ApplicationMemoryInfo
import app.garrenex.DeviceMemoryInfo
import app.garrenex.MemoryInfo

/**
 * The device's and the app's memory now, in bytes, for the debug stats overlay (moved from
 * ChatUtils.captureMemorySnapshot in app/chat/util/ChatUtils.kt).
 */
fun readMemoryStats(context: Context): MemoryInfo {
    val manager = context.getSystemService("activity") as ActivityManager
    val info = ActivityManager.MemoryInfo()
    manager.getMemoryInfo(info)
    val totalMem = info.totalMem
    val availMem = info.availMem
    // Used memory is derived as total minus available, all in bytes.
    val system = DeviceMemoryInfo(totalMem, totalMem - availMem, availMem)
    val debugInfo = Debug.MemoryInfo()
    Debug.getMemoryInfo(debugInfo)
    val nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize()
    // Debug.MemoryInfo reports PSS in kilobytes, so each value is multiplied by 1024 to
    // match the byte values elsewhere in the snapshot.
    val totalPss = debugInfo.totalPss * 1024L
    val dalvikPss = debugInfo.dalvikPss * 1024L
    val nativePss = debugInfo.nativePss * 1024L
    val otherPss = debugInfo.otherPss * 1024L
    val process = ApplicationMemoryInfo(totalPss, dalvikPss, nativePss, otherPss, nativeHeapAllocatedSize)
    return MemoryInfo(system, process)
}
