package device

object DeviceInfo {
    /** The device's model name, as React Native names it. */
    @JvmStatic fun friendlyName(): String = android.os.Build.MODEL
}
