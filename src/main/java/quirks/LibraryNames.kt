package quirks

// CameraX's quirk registry (androidx.camera.core.impl, its stand-in in stubs/) under the names the app's files use;
// its quirk list is the first commit's copy, app/codec2/ProcessorList.

typealias Quirks = app.codec2.ProcessorList
typealias QuirkSettings = androidx.camera.core.impl.QuirkSettings
typealias QuirkSettingsHolder = androidx.camera.core.impl.QuirkSettingsHolder
