package T0

// Compose UI text library API under the renamed names the app's files use.

typealias y_2 = androidx.compose.ui.text.TextStyle

/** A slide's offset for a full size (kinds 3, 5: horizontal; 4, 6: vertical) from [offset] of the full width or height. */
class c_2(private val kind: Int, private val offset: (Int) -> Int) : (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset {
    override fun invoke(size: androidx.compose.ui.unit.IntSize): androidx.compose.ui.unit.IntOffset =
        if (kind == 3 || kind == 5) androidx.compose.ui.unit.IntOffset(offset(size.width), 0) else androidx.compose.ui.unit.IntOffset(0, offset(size.height))
}

/** app.ui3.StateHolder's state object (ComposeCallAdapter kinds 21, 22); its members are called nowhere in the tree. */
class v_2
