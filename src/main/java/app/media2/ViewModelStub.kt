package app.media2

import androidx.lifecycle.ViewModel

/**
 * The home page's banner carousel view model, built by app/inject/DefinitionFactory.kt kind 19;
 * the carousel's lowered composable (ListCopier.HomeBanner) is left out.
 */
class ViewModelStub : ViewModel()
