package app.ui.input

import androidx.compose.ui.text.TextStyle

/** Written (defined nowhere in the tree): the input field's text style, which SelectionCallback's kind 4 reads. */
object InputFieldAdapter {
    @JvmField val style: TextStyle = TextStyle.Default
}
