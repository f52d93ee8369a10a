package u0

// Compose foundation text library API (androidx.compose.foundation.text) under the renamed names the app's files use.

/**
 * The link scope of a text with links as the release callback of CleanupHandler kind 20 reads it:
 * [d] holds the annotators applied to the text, from which a leaving one is removed (the library's
 * own class keeps this list private).
 */
class N0_2 {
    val d: MutableList<Function1<*, *>> = mutableListOf()
    /** The text before the annotators (a) and, once built by TaskLambda kind 14, with them (c). */
    @JvmField var a: androidx.compose.ui.text.AnnotatedString = androidx.compose.ui.text.AnnotatedString("")
    @JvmField var c: androidx.compose.ui.text.AnnotatedString? = null
}

object a0_2 {
    /** BasicText(annotated text, modifier, style, ...) as its lowered `$default` call passes it (the hub labelText passes only text and modifier). */
    @JvmStatic fun a(
        text: androidx.compose.ui.text.AnnotatedString, modifier: androidx.compose.ui.Modifier?, style: androidx.compose.ui.text.TextStyle?,
        onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        color: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = (@androidx.compose.runtime.Composable {
        androidx.compose.foundation.text.BasicText(text, modifier ?: androidx.compose.ui.Modifier, style ?: androidx.compose.ui.text.TextStyle.Default)
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

    /** BasicText(text, modifier, style, ...) as its lowered `$default` call passes it (the hub labelText passes text, modifier and style). */
    @JvmStatic fun b(
        text: String?, modifier: androidx.compose.ui.Modifier?, style: androidx.compose.ui.text.TextStyle?,
        onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, color: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = (@androidx.compose.runtime.Composable {
        androidx.compose.foundation.text.BasicText(text.orEmpty(), modifier ?: androidx.compose.ui.Modifier, style ?: androidx.compose.ui.text.TextStyle.Default)
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

    /** ceilToIntPx(value): the value rounded up to whole pixels. */
    @JvmStatic fun o(value: Float): Int = kotlin.math.ceil(value).toInt()

    /**
     * startInputSession (foundation internal, the focus collector LastVisibleObserver kind 1): opens
     * an input session on [service] for [value] and keeps it in [state].
     */
    @JvmStatic fun n(service: androidx.compose.ui.text.input.TextInputService, state: e0_2, value: androidx.compose.ui.text.input.TextFieldValue, imeOptions: androidx.compose.ui.text.input.ImeOptions, offsetMapping: androidx.compose.ui.text.input.OffsetMapping) {
        state.inputSession = service.startInput(value, imeOptions, state.onEditCommand, state.onImeAction)
    }

    /** endInputSession (foundation internal): closes [state]'s input session. */
    @JvmStatic fun j(state: e0_2) {
        state.inputSession?.let { it.dispose() }
        state.inputSession = null
    }
}

/**
 * A text field's state as the focus collector (LastVisibleObserver kind 1) reads it (foundation's
 * internal LegacyTextFieldState): [b] whether it has focus, its input session and the session's
 * edit and IME-action callbacks.
 */
class e0_2 {
    @JvmField var hasFocus = false
    @JvmField var inputSession: androidx.compose.ui.text.input.TextInputSession? = null
    @JvmField var onEditCommand: (List<androidx.compose.ui.text.input.EditCommand>) -> Unit = {}
    @JvmField var onImeAction: (androidx.compose.ui.text.input.ImeAction) -> Unit = {}

    fun b(): Boolean = hasFocus

    /** Its text (a.a) and its laid-out text (d()), as the magnifier (TaskLambda's last kind) reads them. */
    @JvmField var a = TextDelegate(androidx.compose.ui.text.AnnotatedString(""))
    @JvmField var layoutResult: TextLayoutResultProxy? = null

    fun d(): TextLayoutResultProxy? = layoutResult
}

/** A text field's text (the library's internal TextDelegate): [a] the text. */
class TextDelegate(@JvmField val a: androidx.compose.ui.text.AnnotatedString)

/** A text field's layout (the library's internal TextLayoutResultProxy): [a] the layout; [d] maps a decoration-box position into the text. */
class TextLayoutResultProxy(@JvmField val a: androidx.compose.ui.text.TextLayoutResult) {
    fun d(position: Long): Long = position
}

/** The scope the link annotators of a [N0_2] run in (TextAnnotatorScope): the text being built. */
class p0_2(@JvmField val a: androidx.compose.ui.text.AnnotatedString.Builder)

/** The selection handles (the library's internal Handle). */
enum class S_2 { Cursor, SelectionStart, SelectionEnd }
