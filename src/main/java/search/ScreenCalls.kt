// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package search

/** ComposerIntLambda's default kind: the search bar frame (modifier, composer, changed, defaults). */
object SearchBarUtils {
    @JvmStatic fun SearchBarFrame(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {}
}
