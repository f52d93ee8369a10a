package semantics

// These are the Compose UI library's semantics API under the names the app's files use.

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object Event {
    @JvmStatic fun setDescription(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, text: String) {
        receiver.contentDescription = text
    }

    /**
     * `SemanticsPropertyReceiver.role = Role(value)`; callers pass the packed Role int (5 = Role.Image). Role's
     * constructor is private, so the public Role constant with that value is used (Role.hashCode() is its value).
     */
    @JvmStatic fun setCategory(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, role: Int) {
        receiver.role = with(androidx.compose.ui.semantics.Role) {
            listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList).first { it.hashCode() == role }
        }
    }
}
