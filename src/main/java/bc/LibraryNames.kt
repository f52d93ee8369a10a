package bc

// Slide offsets of the app's bottom sheet (kinds 28: the full size, 26, 27, 29: minus the full size)
// under the renamed name the hub uses.

class a_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int = if (kind == 28) fullSize else -fullSize
}
