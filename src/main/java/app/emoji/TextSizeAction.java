/*
 * Composable callback that carries one float. invoke(composer, int) passes the stored size and the
 * flags, with bit 0 forced on, to u0_2.e when mode is 0 and to ComposeUtil.DebugFloatLog for any
 * other mode.
 */
package app.emoji;

import F9.u0_2;

import app.compose.util.ComposeUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextSizeAction implements Function2 {
    public final int mode;
    public final float size;
    public final int flags;

    /**
     * The parameter order is flags, size, mode, unlike the field order; new TextSizeAction(0, 14f,
     * 1) sends 14 to the debug log call.
     */
    public TextSizeAction(int flags, float size, int mode) {
        this.mode = mode;
        this.size = size;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = J0.e_2.I(this.flags | 1);
                u0_2.e(this.size, composer, changed);
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = J0.e_2.I(this.flags | 1);
                ComposeUtil.DebugFloatLog(this.size, composer, changed);
                return Unit.a;
            }
        }
    }
}
