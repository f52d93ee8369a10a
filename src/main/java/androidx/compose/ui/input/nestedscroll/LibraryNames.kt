/*
 * Exposes Modifier.nestedScroll to Java callers as a static method, passing the connection and
 * dispatcher through unchanged.
 */
package androidx.compose.ui.input.nestedscroll

object a_2 {
    /** Modifier.nestedScroll(connection, dispatcher). */
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): androidx.compose.ui.Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
