// The body of this name is not in the tree: it hands on to the search bar frame written for
// ok/feature/lambda/PopDialogContent (common.SearchBars), which takes the same lowered shape.

package search

/** ComposerIntLambda's default kind: the search bar frame (modifier, composer, changed, defaults). */
object SearchBarUtils {
    @JvmStatic fun SearchBarFrame(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        common.SearchBars.SearchBarFrame(modifier, composer, changed, defaults)
}
