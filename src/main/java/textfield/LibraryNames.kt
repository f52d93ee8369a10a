package textfield

// Material's TextInputLayout end-icon delegates (package-private there) under the names the app's files use.

/** Holds a text field's end-icon delegate. */
class DelegateHolder(@JvmField val delegate: Any?)

/** The clear-text end icon: [watcher] shows it while the field has text. */
abstract class ClearTextDelegate(@JvmField val watcher: android.text.TextWatcher) {
    abstract fun setEndIconVisible(visible: Boolean)
}

/** The dropdown end icon: [watcher] on the field's text, [popupShowing] the popup's last state. */
abstract class DropdownDelegate(@JvmField val watcher: android.text.TextWatcher) {
    @JvmField var popupShowing: Boolean = false

    abstract fun updatePopupState(showing: Boolean)
}

/** Watches the dropdown field for its [delegate]. */
class DropdownWatcher(@JvmField val delegate: Any?)

/** The password toggle end icon: [watcher] on the field's text. */
abstract class PasswordDelegate(@JvmField val watcher: android.text.TextWatcher)
