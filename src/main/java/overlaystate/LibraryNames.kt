package overlaystate

/** The dialog a page shows over its content. */
typealias OverlayState = app.dialog3.DialogState
