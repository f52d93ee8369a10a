/*
 * Renders one of two text labels as Compose content for a receiver named `$this$Button`, picked by
 * caseIndex; any caseIndex other than 0 renders the second label. The companion creates one shared
 * instance per case and exposes two more names that point at those same instances.
 */
package map.location

import colors.ColorResources
import app.ui.compose.TextFieldDefaults
import resources.ParcelWriter
import runtime.Composer
import style.TextAlign
import ui.ModifierCompanion
import units.Logger2

class TextButtonLabel(
    @JvmField val caseIndex: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        `$this$Button`: Any,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if (caseIndex == 0) {
            // The body is skipped only when bits 0x11 of `$changed` equal 16 and the composer may
            // skip; the receiver argument is not used.
            if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                `$composer`.skipToGroupEnd()
                return
            }
            val label = ParcelWriter.stringResource(2131821315, `$composer`)
            TextFieldDefaults.text(
                label,
                androidx.compose.foundation.layout.a_2.n(ModifierCompanion.instance, 8f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null,
                `$composer`, 48, 0, 130556,
            )
        } else {
            if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                `$composer`.skipToGroupEnd()
                return
            }
            // The second label reads its color from a color resource and uses a 13 sp font size,
            // both resolved through the composer on each run.
            val label2 = ParcelWriter.stringResource(2131821312, `$composer`)
            val white = ColorResources.colorResource(2131100154, `$composer`)
            val fontSize = Logger2.sp(13)
            TextFieldDefaults.text(
                label2,
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.d(ModifierCompanion.instance, 1.0f),
                    0.0f,
                    16f,
                    1,
                ),
                white,
                fontSize,
                null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null,
                `$composer`,
                3120,
                0,
                130544,
            )
        }
    }

    /**
     * Cases 0 and 1 each have a single instance here, which every caller reuses instead of
     * allocating a new one per use.
     */
    companion object {
        @JvmField
        val buttonText = TextButtonLabel(0)

        @JvmField
        val listHeader = TextButtonLabel(1)

        /** The row under a short place list (map.location.BackIconHolder): the list header's label. */
        @JvmField
        val listItemText = listHeader

        /** The picker's confirm button label (map.location.IconComposableHolder): case 0. */
        @JvmField
        val buttonLabel = buttonText
    }
}
