package app.profile

import account.profile.edit.EditFieldUpdater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ok.intl.login.settings.account.EditProfileParams

// The edit-profile names privacy/ComposeSlotLambda (kinds 4, 5) uses, handed on to the first commit's classes.

/** The page's view model, as the avatar section reads it. */
typealias EditProfileState = account.profile.edit.EditProfileViewModel

/** The name field's edit (the first commit's EditFieldUpdater, kind 0 the user name, else the phone). */
@Suppress("UNCHECKED_CAST")
fun ProfileFieldLambda(params: EditProfileParams?, onEdited: kotlin.jvm.functions.Function1<*, *>, field: State<*>, kind: Int) =
    EditFieldUpdater(params, onEdited as (Boolean) -> Unit, field as MutableState<Any?>, kind)

/** The Facebook SDK's application context (stand-in in stubs/sdk). */
typealias SdkContext = sdk.SdkContext

/** Volley's unexpected request error, as the stack logs it. */
typealias RequestException = Exception
