package handler

import androidx.compose.runtime.MutableState
import com.ok.intl.login.settings.account.CountryCode

/**
 * The area-code sheet's result handler (kind 5, the only one called): keeps the picked code as the
 * selected one and hands it on (the edit-profile phone item's ok/feature/lambda/SwitchLambda kind 19
 * takes the CountryCode: its phone length, area code and the unsaved-edits flag).
 */
class PhoneCodeSub_choosen_result(
    private val kind: Int,
    private val selected: MutableState<CountryCode?>,
    private val onResult: Function1<*, *>,
) : (CountryCode) -> Unit {
    override fun invoke(code: CountryCode) {
        selected.value = code
        @Suppress("UNCHECKED_CAST")
        (onResult as (Any?) -> Any?)(code)
    }
}
