// Stand-in for CameraX's quirk registry (androidx.camera.core.impl: Quirk, QuirkSettings,
// QuirkSettingsHolder; androidx.camera:camera-core, not served here): the settings say whether a
// device quirk is on, with the members the project's code calls under their renamed names. The
// quirk list (Quirks) is the first commit's copy, app/codec2/ProcessorList.
package androidx.camera.core.impl

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** A device quirk. */
interface Quirk

/** Whether each quirk is on: by default only where the device calls for it, unless forced on or off. */
class QuirkSettings(
    private val enabledWhenDeviceHasQuirk: Boolean = true,
    private val forceEnabled: Set<Class<out Quirk>> = emptySet(),
    private val forceDisabled: Set<Class<out Quirk>> = emptySet(),
) {
    fun shouldEnableQuirk(quirk: Class<out Quirk>, deviceHasQuirk: Boolean): Boolean = when (quirk) {
        in forceEnabled -> true
        in forceDisabled -> false
        else -> enabledWhenDeviceHasQuirk && deviceHasQuirk
    }
}

/** The process's quirk settings ([c]), observed through [a]. */
class QuirkSettingsHolder {
    /** The current settings, read as a future. */
    class Observable(@Volatile var settings: QuirkSettings) {
        fun s(): ListenableFuture<QuirkSettings> = Futures.immediateFuture(settings)
    }

    @JvmField val a = Observable(QuirkSettings())

    companion object {
        @JvmField val c = QuirkSettingsHolder()
    }
}
