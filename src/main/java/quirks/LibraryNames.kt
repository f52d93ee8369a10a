package quirks

// CameraX's quirk registry (androidx.camera.core.impl, its stand-in in stubs/) under the names the app's files use.

typealias Quirks = androidx.camera.core.impl.Quirks
typealias QuirkSettings = androidx.camera.core.impl.QuirkSettings
typealias QuirkSettingsHolder = androidx.camera.core.impl.QuirkSettingsHolder
