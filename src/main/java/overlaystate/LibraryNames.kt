package overlaystate

/** The dialog a page shows over its content; null while it shows none. */
typealias OverlayState = app.dialog3.DialogState?
