package countrydialog

// AppUtils.ConfirmDialog's names: its view model (the country dialog's) and its two options.

typealias ConfirmDialogViewModel = app.chat.dialog.CountryViewModel

/** One option of the confirm dialog: its [label] and its click. */
class DialogOption(val label: String, val onClick: (Any?) -> Unit)

/** Kind 0 (confirm) applies the asked locale ([app.chat.dialog.CountryViewModel.updateLocale]); kind 1 (cancel) hides the dialog. */
class OptionClickHandler(val viewModel: ConfirmDialogViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        val params = viewModel.dialogParams.value
        if (kind == 0 && params != null) viewModel.updateLocale(params.languageCode, params.countryCode)
        viewModel.dialogVisible.value = false
    }
}
