@file:Suppress("UNCHECKED_CAST")

package choice

// The app's option sheet presenter (app.message.MessageNotifier) and its styles under the names the app's files use.

typealias MessageNotifier = presenter.SheetPresenter
typealias OptionStyle = options.OptionStyle

/** showBottomSheet(style, title, icons, items, confirm, cancel, selectedPosition, onResult). */
suspend fun presenter.SheetPresenter.request(
    style: options.OptionStyle?, title: String, icons: List<*>?, items: List<*>, confirm: String?, cancel: String?,
    selectedPosition: Int?, onResult: Function1<*, *>,
) = showBottomSheet(style, title, icons as List<String>?, items as List<String>, confirm, cancel, selectedPosition, onResult as (Any?) -> Unit)
