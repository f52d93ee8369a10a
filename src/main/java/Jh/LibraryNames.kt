package Jh

// The scrim's click of the app's bottom sheet under the renamed name the hub uses: it dismisses
// the sheet when scrim taps may.

class b_2(private val dismissOnScrimClick: Boolean, private val onDismiss: Function0<Unit>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (dismissOnScrimClick) onDismiss()
    }
}
