package app.rn.bridge

import app.AppServices
import nav.params.TransitionOptions
import nav.params.WriteMode

// Navigates to the key in REPLACE mode, without a callback.
class ReplaceValueLambda(
    private val key: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Only the write mode is set; the other transition options keep their defaults.
        AppServices.resourceProvider.open(
            key,
            options = TransitionOptions(mode = WriteMode.REPLACE)
        )
    }
}
