package app.share

/** Written (defined nowhere in the tree): the share request whose unsupported type hub kind 4 of app/auth/flow/DispatchFunction reports. */
data class ShareData(val type: String?)
