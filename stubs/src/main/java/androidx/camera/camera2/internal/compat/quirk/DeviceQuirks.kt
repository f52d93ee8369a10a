// Stand-in for CameraX's camera2 device quirks (androidx.camera.camera2.internal.compat.quirk,
// androidx.camera:camera-camera2, not served here): one class per quirk, and for those that apply
// to listed devices, the device lists the checks read ([a], [b]). The stand-in lists no device, so
// on any device a listed quirk is on only where QuirkSettings forces it.
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.impl.Quirk

/** The devices a quirk applies to: [a] (and [b] where a quirk has a second list, by lens). */
open class DeviceLists {
    @JvmField val a: List<String> = emptyList()
    @JvmField val b: List<String> = emptyList()
}

class AspectRatioLegacyApi21Quirk : Quirk

class CamcorderProfileResolutionQuirk : Quirk

class LegacyCameraOutputConfigNullPointerQuirk : Quirk

class LegacyCameraSurfaceCleanupQuirk : Quirk

class YuvImageOnePixelShiftQuirk : Quirk

class AfRegionFlipHorizontallyQuirk : Quirk

class ConfigureSurfaceToSecondarySessionFailQuirk : Quirk

class PreviewOrientationIncorrectQuirk : Quirk

class CaptureSessionStuckQuirk : Quirk

class IncorrectCaptureStateQuirk : Quirk

class PreviewStretchWhenVideoCaptureIsBoundQuirk : Quirk

class PreviewDelayWhenVideoCaptureIsBoundQuirk : Quirk

class ImageCaptureFailedWhenVideoCaptureIsBoundQuirk : Quirk

class TemporalNoiseQuirk : Quirk

class CaptureNoResponseQuirk : Quirk

class JpegHalCorruptImageQuirk : Quirk {
    companion object : DeviceLists()
}

class JpegCaptureDownsizingQuirk : Quirk {
    companion object : DeviceLists()
}

class ImageCaptureWashedOutImageQuirk : Quirk {
    companion object : DeviceLists()
}

class CameraNoResponseWhenEnablingFlashQuirk : Quirk {
    companion object : DeviceLists()
}

class FlashTooSlowQuirk : Quirk {
    companion object : DeviceLists()
}

class ImageCaptureWithFlashUnderexposureQuirk : Quirk {
    companion object : DeviceLists()
}

class ImageCaptureFailWithAutoFlashQuirk : Quirk {
    companion object : DeviceLists()
}

class ImageCaptureFailedForVideoSnapshotQuirk : Quirk {
    companion object : DeviceLists()
}

class AeFpsRangeLegacyQuirk(val characteristics: CameraCharacteristicsCompat) : Quirk

class ImageCaptureFlashNotFireQuirk : Quirk {
    companion object : DeviceLists()
}

class TorchFlashRequiredFor3aUpdateQuirk(val characteristics: CameraCharacteristicsCompat) : Quirk {
    companion object : DeviceLists()
}
