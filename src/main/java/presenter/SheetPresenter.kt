package presenter

import options.OptionStyle

/**
 * Shows the app's option bottom sheet and short messages; SheetController implements it.
 */
interface SheetPresenter {
    /**
     * Opens the option sheet; function receives the sheet's back data. False when the route
     * could not be opened.
     */
    suspend fun showBottomSheet(
        style: OptionStyle?,
        title: String,
        icons: List<String>?,
        items: List<String>,
        confirm: String?,
        cancel: String?,
        selectedPosition: Int?,
        function: (Any?) -> Unit
    ): Boolean

    suspend fun showMessage(message: String)

    suspend fun showResource(resId: Int)
}
