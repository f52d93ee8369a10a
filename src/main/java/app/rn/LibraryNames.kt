package app.rn

// The RN page's classes under the names privacy/ComposeSlotLambda (kind 3, the RN container) uses.

/** The RN page's view model: its bundle id, packages and the dialog a module asks for. */
typealias ReactPageViewModel = app.carrier.CarrierViewModel

/** The dialog a module asks the RN page for. */
typealias DialogInfo = app.carrier.CarrierDialogOptions
