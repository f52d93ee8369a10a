package app.media3

import androidx.lifecycle.ViewModel

/**
 * The media picker's folder view model, as the app's Koin module (KoinDefinition kind 5) builds
 * it. No code in the tree reads members of it; it is kept so that binding resolves.
 */
class MediaFolderViewModel : ViewModel()
