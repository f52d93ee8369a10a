package app.bundle

import app.carrier.CarrierDialogOptions

/**
 * The page's handlers that UnityReactPackage hands to its modules (written from its calls):
 * [loadingBar] shows (true) or hides (false) the page's loading bar (WBLoadingBar), [nativeDialog]
 * shows a dialog over the page (NativeDialog).
 */
class ModulesHandlerBean(
    val loadingBar: (Boolean) -> Unit,
    val nativeDialog: (CarrierDialogOptions) -> Unit
)
