package app.actions

import app.rn.ReactPageViewModel

/** The app's multi-kind action, written for its kinds that built files create ([arg1], [arg2]: their further captures). */
class ActionLambda(@JvmField val target: Any?, @JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val kind: Int) : () -> Unit {
    constructor(target: Any?, kind: Int) : this(target, null, null, kind)

    override fun invoke() {
        when (kind) {
            // The city sheet's location row (app/chat/startup/ComposableScreenLambda kind 0): its city is chosen,
            // or the location is asked for (arg1 the host context; arg2 the row's text).
            2 -> (target as app.chat.startup.CitySelectViewModel).onLocationClick(arg1 as android.content.Context)
            // The country switch's confirm (ComposableScreenLambda kind 2): the picked country's language and code apply.
            6 -> (target as com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams?)?.let {
                (arg2 as app.chat.dialog.CountryViewModel).updateLocale(it.languageCode, it.countryCode)
            }
            // The RN page's dialog is dismissed (after a button's action, or back or an outside tap where allowed): it hides.
            26 -> (target as ReactPageViewModel).dialogVisible.value = false
        }
    }
}
