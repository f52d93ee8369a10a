/*
 * Maps one native dialog button event to a static handler in WBNativeDialogModules, using the kind
 * fixed at construction. Kind 0 confirms, kind 1 cancels and every other kind dismisses. Each
 * handler gets the same React callback and modules instance, and the handler's return value is
 * returned as it is.
 */
package finish.page;

import com.facebook.react.bridge.Callback;
import com.zenbevio.rn.modules.WBNativeDialogModules;

import kotlin.jvm.functions.Function0;

public final class DialogActionTask implements Function0 {
    public final int kind;
    public final Callback callback;
    public final WBNativeDialogModules modules;

    public DialogActionTask(Callback callback, WBNativeDialogModules modules, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.modules = modules;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WBNativeDialogModules.onConfirm(this.callback, this.modules);
            case 1:
                return WBNativeDialogModules.onCancel(this.callback, this.modules);
            // Any kind besides 0 and 1, including negative values, falls through to dismiss.
            default:
                return WBNativeDialogModules.onDismiss(this.callback, this.modules);
        }
    }
}
