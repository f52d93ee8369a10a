package binding

/** CameraX's preview binding (not served): the preview whose surface provider a request goes to (app/dispatch2/DispatchTask kind 11). */
class PreviewBinding(@JvmField val controller: Any?)
