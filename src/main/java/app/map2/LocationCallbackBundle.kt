/*
 * Routes many unrelated UI callbacks through one two-argument function. caseIndex is fixed at
 * construction and picks the branch, and each branch casts owner and both arguments to the types
 * it expects, so a wrong owner or argument fails with a ClassCastException when the callback
 * fires. Most branches change view-model or Compose state and return Unit. Case 4 returns an Int
 * running count and case 6 returns the text to display. Coroutine work runs in the owner's
 * viewModelScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.map2

import account.AccountViewModel
import account.TextEvents
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import chat.ChatOptions
import com.google.android.gms.maps.model.LatLng
import com.ok.intl.feature.city.site.data.Location
import com.dortefen.service.api.locale.LanguageInfo
import errorstate.LoadError
import events.AppEvents
import feed.FeedViewModel
import home.HomeViewModel
import imagepicker.ImageGalleryViewModel
import imagepicker.ImagePickerViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import language.LanguageViewModel
import login.EmailVerificationViewModel
import login.PasswordViewModel
import login.VerifyCodeViewModel
import media.ImageItem
import webpage.PageController
import app.screen.uiState
import app.ui.util.path

/**
 * owner is the object the chosen branch acts on; any caseIndex outside 0 through 12 falls into the
 * last branch.
 */
class LocationCallbackBundle(
    private val owner: Any?,
    private val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 passes the point and the animate flag unchanged to selectLocation.
                val latLng = first as LatLng
                val animate = second as Boolean
                (owner as MapLocationViewModel).selectLocation(latLng, animate)
                return Unit
            }
            1 -> {
                // Case 1 ignores first and adds the drag delta to the stored offset, rounding each
                // axis separately; offset (10, 20) plus drag (2.6, -1.4) becomes (13, 19).
                val dragAmount = second as Offset
                val state = owner as MutableState<IntOffset>
                state.value = IntOffset(
                    state.value.x + dragAmount.x.roundToInt(),
                    state.value.y + dragAmount.y.roundToInt()
                )
                return Unit
            }
            2 -> {
                val text = second as String
                (owner as AccountViewModel).let { vm ->
                    if (!text.isBlank()) {
                        vm.viewModelScope.launch {
                            TextEvents.emitText(text)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // The language switch runs in a coroutine, so this call returns before it
                // finishes.
                val lang = first as LanguageInfo
                val location = second as Location
                (owner as LanguageViewModel).let { vm ->
                    vm.viewModelScope.launch { vm.switchLanguage(lang, location) }
                }
                return Unit
            }
            4 -> {
                // Counts matching context elements and rejects emissions from a foreign coroutine.
                val count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // The element under the same key in the collector's own context, or null when that
                // context has none.
                val collectElement = (owner as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionJob: Job? = element as Job
                    // Climbs through scope coroutines until it reaches the collector's job or a
                    // job that is not a scope coroutine, so a job nested in scope coroutines under
                    // the collecting job still matches.
                    while (emissionJob != null && emissionJob !== collectJob && emissionJob is ScopeCoroutine<*>) {
                        emissionJob = (emissionJob as ScopeCoroutine<*>).parentHandle?.parent
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When the collector has no job, a null emission job passes without adding to
                    // the count.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element must be the very same instance as the collector's; otherwise
                // Int.MIN_VALUE is returned, so adding small counts afterwards keeps the total
                // negative and never equal to a real count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            5 -> {
                (owner as HomeViewModel).scrollOffset.value = (first as Float)
                return Unit
            }
            6 -> {
                val user = first as User?
                val message = second as Message
                // With auto-translate on and a user language set, returns that language's
                // translation, falling back to the original text when the translation is empty;
                // otherwise returns the original text.
                return if ((owner as ChatOptions).autoTranslate) {
                    user?.language?.let { language ->
                        message.getTranslation(language).ifEmpty { message.text }
                    } ?: message.text
                } else {
                    message.text
                }
            }
            7 -> {
                val item = second as ImageItem
                val images = (owner as ImagePickerViewModel).selectedImages
                // Removes every selected image with that path, compared case-sensitively, so
                // duplicates of the path go too.
                images.value = images.value.filter { !it.path.equals(item.path, ignoreCase = false) }
                return Unit
            }
            8 -> {
                val item = second as ImageItem
                // The flag is cleared on the item itself before the gallery refreshes it, so the
                // refresh sees the new value.
                item.isSelected = false
                (owner as ImageGalleryViewModel).refreshItem(item)
                return Unit
            }
            9 -> {
                (owner as FeedViewModel).viewModelScope.launch {
                    AppEvents.notifyChanged()
                }
                return Unit
            }
            10 -> {
                val e = second as Throwable
                val options = (owner as PageController).options
                val errorHolder = options.errorHolder
                if (errorHolder != null) {
                    // Without an error holder the failure is dropped; the stored message is null
                    // when the throwable has none.
                    errorHolder.error.value = LoadError(e.message)
                }
                return Unit
            }
            11 -> {
                val valid = first as Boolean
                val pwd = second as String
                (owner as PasswordViewModel).let { vm ->
                    vm.updatePassword(pwd)
                    // The password is stored first, then validity is set and the error is shown
                    // exactly when the password is invalid.
                    vm.uiState.value = vm.uiState.value.copy(
                        isPasswordValid = valid,
                        showPasswordError = !valid
                    )
                }
                return Unit
            }
            12 -> {
                val email = second as String
                if (first as Boolean == false) {
                    (owner as EmailVerificationViewModel).updateEmail(email)
                }
                return Unit
            }
            else -> { // case 13
                val valid = first as Boolean
                val pwd = second as String
                (owner as VerifyCodeViewModel).let { vm ->
                    vm.updatePassword(pwd)
                    // Unlike case 11, this sets only validity and leaves the error flag unchanged.
                    vm.uiState.value = vm.uiState.value.copy(isPasswordValid = valid)
                }
                return Unit
            }
        }
    }
}
