/*
 * Supplies a string chosen by whether the stored action is CODE_CHANGE. Kind 0 yields "2" for
 * CODE_CHANGE and "3" otherwise. Any other kind yields the edit or add new-password show event
 * name.
 */
package login;

import app.login2.ActionType;

import kotlin.jvm.functions.Function0;

public final class EventNameProvider implements Function0 {
    public final int kind;
    public final ActionType action;

    public EventNameProvider(ActionType actionType, int kind) {
        this.kind = kind;
        this.action = actionType;
    }

    @Override
    public final Object invoke() {
        ActionType actionType = ActionType.CODE_CHANGE;
        switch (this.kind) {
            case 0:
                return this.action == actionType ? "2" : "3";
            default:
                // Any action other than CODE_CHANGE, null included, takes the add branch.
                return this.action == actionType ? "settings_pw_edit_new_show_click" : "settings_pw_add_new_show_click";
        }
    }
}
