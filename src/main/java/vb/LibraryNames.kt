package vb

// A text given as a string or a string resource, under the renamed name the hub uses.

class c_2(private val text: String, private val resId: Int? = null, private val mask: Int = 0) {
    constructor(text: String, resId: Int, mask: Int) : this(text, resId as Int?, mask)

    /** The text: the resource's when one is given, else the string. */
    @androidx.compose.runtime.Composable
    fun text(): String = resId?.let { androidx.compose.ui.res.stringResource(it) } ?: text
}
