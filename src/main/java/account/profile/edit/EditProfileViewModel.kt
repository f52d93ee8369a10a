/*
 * Loads the phone-code list, saves profile edits and reports analytics events for the profile
 * editor. parseResponse turns every raw WBResponse into a success or error result, and both
 * fetchPhoneCodes and updateProfile branch on that result. Creating the view model launches
 * ProfileShownAction in viewModelScope. updateProfile returns a pair: the first value is whether
 * the save succeeded, and the second is whether the server answered 401.
 */
package account.profile.edit

import app.analytics.AnalyticsEvent
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.map2.LocationPickerActions
import com.ok.intl.login.settings.account.CountryCode
import com.ok.intl.login.settings.account.EditProfileParams
import com.dortefen.service.api.http.WBResponse
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import options.OptionStyle
import org.json.JSONObject
import tracking.StringBuilderHelper
import com.ok.intl.R

/** The profile editor's view model, under the name some of its first-commit callers use. */
typealias AccountViewModel = EditProfileViewModel

class EditProfileViewModel : ViewModel() {

    /**
     * Starts empty. fetchPhoneCodes replaces it with the parsed list on success, or with an empty
     * list on error.
     */
    val phoneCodes = MutableStateFlow(emptyList<CountryCode>())
    /**
     * Starts with saving = false, and nothing in this class writes it.
     */
    val _uiState = MutableStateFlow(EditProfileUiState())

    init {
        // Runs once per view model instance, in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch { ProfileShownAction(this@EditProfileViewModel).invoke() }
    }

    companion object {
        fun parseResponse(response: WBResponse): ApiResult<String> {
            val statusCode = response.httpStatusCode
            // A null status, or any status outside 200..299, counts as an error. For example, a
            // 404 with a blank body becomes the error text {"responseCode":404}. A null status
            // gives {"responseCode":null}.
            return if (statusCode == null || statusCode !in 200..<300) {
                // Substitutes a small JSON body when the response body is blank, so a caller that
                // parses the error message as JSON still gets an object.
                val bodyText = if (response.data.isNullOrBlank()) {
                    "{\"responseCode\":${response.httpStatusCode}}"
                } else {
                    response.data!!
                }
                ErrorResult(bodyText, response.httpStatusCode, response.throwable)
            } else if (TextUtils.isEmpty(response.data)) {
                ErrorResult(
                    "data is null",
                    statusCode,
                    IllegalArgumentException("data is null")
                )
            } else {
                SuccessResult(response.data!!)
            }
        }
    }

    suspend fun fetchPhoneCodes() {
        val response = AppServices.loggerFactory.getConfig().send(
            request = ApiRequest("/ucenter/profile/phone-patterns")
        )
        val parsed = parseResponse(response)
        if (parsed is SuccessResult) {
            val codes = ArrayList<CountryCode>()
            // Reads data.list from the body. If either key is missing, count becomes 0 and an
            // empty list is published.
            val list = JSONObject(parsed.value).optJSONObject("data")?.optJSONArray("list")
            val count = list?.length() ?: 0
            for (index in 0 until count) {
                // Entries that are not JSON objects are skipped.
                val item = list?.optJSONObject(index) ?: continue
                // Missing keys become "" for strings and 0 for phoneLength, because org.json's opt
                // getters return those defaults.
                codes.add(
                    CountryCode(
                        item.optString("coutryCode"),
                        item.optString("areaCode"),
                        item.optInt("phoneLength")
                    )
                )
            }
            phoneCodes.value = codes
        }
        // An error clears any list loaded earlier.
        if (parsed is ErrorResult) {
            phoneCodes.value = emptyList<CountryCode>()
        }
    }

    /** The URL the backend gives the avatar picked at [uri], uploaded by [ImageUploadAction]; null when it can't be read or uploaded. */
    suspend fun getBitmapBaseUrl(uri: android.net.Uri): String? = ImageUploadAction(uri, this).invoke() as String?

    suspend fun trackProfileSave(userName: String?, success: Boolean) {
        val status = if (success) "success" else "fail"
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "acc_prof_save_click",
                mapOf(
                    "profile_save_status" to status,
                    "user_name_input" to userName
                )
            )
        )
    }

    /** A phone code picked from the list (app/map2/LocationPickerActions' last kind): reported as PhoneCodeClickAction does. */
    suspend fun updateCountryCode(code: CountryCode?) = PhoneCodeClickAction(this, code).invoke()

    suspend fun choosePhoneCode(
        title: String?,
        subtitle: String?,
        selectedCountry: CountryCode?,
        phoneCodes: List<CountryCode>,
        selectedPhoneCode: String?,
        onSelected: (CountryCode) -> Unit
    ) {
        StringBuilderHelper.logEvent("acc_prof_phone_code_click", null, AppServices.settingsStore)
        // With no selected country, this falls back to the first code whose areaCode equals
        // selectedPhoneCode. If none matches, it is null, so indexOf below gives -1.
        val selectedCountryCode: CountryCode? = selectedCountry
            ?: phoneCodes.firstOrNull { it.areaCode == selectedPhoneCode }
        val accepted = AppServices.deepLinkRouter.showBottomSheet(
            OptionStyle.RADIO,
            title.orEmpty(),
            null,
            phoneCodes.map { it.areaCode },
            subtitle,
            null,
            phoneCodes.indexOf(selectedCountryCode),
            LocationPickerActions(onSelected, phoneCodes, this, selectedCountry, 5) as (Any?) -> Unit
        )
        // The list-show event is logged only when showBottomSheet returns true. It carries every
        // area code joined by commas, for example "+1,+44".
        if (accepted) {
            StringBuilderHelper.logEvent(
                "acc_prof_phone_code_list_show",
                StringBuilderHelper.paramOf(
                    "show_phone_code",
                    phoneCodes.map { it.areaCode }.joinToString(",")
                ),
                AppServices.settingsStore
            )
        }
    }

    suspend fun updateProfile(params: EditProfileParams): Pair<Boolean, Boolean> {
        // Null fields are sent as empty strings. For example, a name of "a" alone gives
        // {"username":"a","areaCode":"","phoneNumber":"","avatar":""}.
        val bodyJson = Json.encodeToString(
            mapOf(
                "username" to (params.userName ?: ""),
                "areaCode" to (params.areaCode ?: ""),
                "phoneNumber" to (params.phoneNumber ?: ""),
                "avatar" to (params.avatar ?: "")
            )
        )
        val response = AppServices.loggerFactory.getConfig().send(
            request = ApiRequest(
                url = "/ucenter/profile/update",
                method = HttpMethod.POST,
                body = bodyJson
            )
        )
        val parsed = parseResponse(response)
        if (parsed is SuccessResult) {
            val session = AppServices.restClient.refreshSession()
            // With no session to refresh, this calls addStateListener(null) instead of updating
            // user info.
            if (session == null) {
                AppServices.restClient.addStateListener(null)
            } else {
                // Writes the new name and avatar into the session, with the current time in
                // milliseconds.
                val updated = session.copy(
                    params.userName,
                    System.currentTimeMillis(),
                    params.avatar
                )
                AppServices.restClient.updateUserInfo(updated)
            }
            val json = JSONObject(parsed.value)
            // Any failure while showing the server message is swallowed, so tracking and the
            // return still happen.
            runCatching {
                AppServices.deepLinkRouter.showMessage(json.optString("message"))
            }
            // Success is judged by the body's code field being 200, not by the HTTP status.
            val success = json.optInt("code") == 200
            trackProfileSave(params.userName, success)
            return Pair(success, false)
        } else if (parsed is ErrorResult) {
            trackProfileSave(params.userName, false)
            // On 401, the error body's message field is shown, and any parse failure is ignored.
            // The returned pair is (false, true).
            if (parsed.code == 401) {
                runCatching {
                    val message = JSONObject(parsed.message).optString("message")
                    AppServices.deepLinkRouter.showMessage(message!!)
                }
                return Pair(false, true)
            } else {
                // Every other error shows the generic network toast and returns (false, false).
                AppServices.deepLinkRouter.showResource(R.string.okit_toast_network)
            }
            return Pair(false, false)
        }
        return Pair(false, false)
    }
}

/** The editor's page state that hub app/auth/flow/DispatchFunction kind 22 re-sets as a copy (written: nowhere in the tree). */
data class EditProfileUiState(val saving: Boolean = false)
