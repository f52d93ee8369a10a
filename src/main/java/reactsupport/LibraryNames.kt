package reactsupport

/** The bridge's idle-detection settings (kind 4: none). */
class BridgeSupport(val kind: Int)
