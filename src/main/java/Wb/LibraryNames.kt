package Wb

// The app's primary button click under the renamed name the hub uses: it runs the caller's click.

class d_2(private val kind: Int, private val onClick: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
