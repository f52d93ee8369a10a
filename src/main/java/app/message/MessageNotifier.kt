package app.message

import app.LazyHolder
import options.OptionStyle
import presenter.SheetPresenter
import prompt.SheetController

/**
 * Forwards every call to the service its factory builds. The slot holds the SheetController
 * itself, so the Activity can reach its activityRef.
 */
class MessageNotifier : LazyHolder<SheetController>(), SheetPresenter {
    override suspend fun showBottomSheet(
        style: OptionStyle?,
        title: String,
        icons: List<String>?,
        items: List<String>,
        confirm: String?,
        cancel: String?,
        selectedPosition: Int?,
        function: (Any?) -> Unit
    ) = holder.value!!.showBottomSheet(style, title, icons, items, confirm, cancel, selectedPosition, function)

    override suspend fun showMessage(message: String) = holder.value!!.showMessage(message)

    override suspend fun showResource(resId: Int) = holder.value!!.showResource(resId)

    /** [showResource] under the name app/login/policy/DelayedActionLambda calls. */
    suspend fun v(resId: Int) = showResource(resId)
}
