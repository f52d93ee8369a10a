/*
 * Composable singleton that draws the fixed consult label as header text at 14 sp in a fixed ARGB
 * colour, using the caller's composer so the label joins the surrounding composition.
 */
package app.map

import app.compose.Composer
import app.graphics.Color2
import app.layout.BottomNavigationScope
import app.material.HeaderText
import app.units.Logger2

/**
 * "去咨询 >" 按钮
 */
internal object ConsultButtonContent : Function3<BottomNavigationScope, Composer, Int, Unit> {
    override operator fun invoke(
        scope: BottomNavigationScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags equal 16 under mask 17 and the composer allows skipping, nothing
        // is emitted and the previously drawn label stays.
        if ((changed and 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            HeaderText(
                "去咨询 >",
                null,
                Color2.fromArgb(
                    4279662591L,
                ),
                Logger2.sp(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3462,
                0,
                131058,
            )
        }
    }
}
