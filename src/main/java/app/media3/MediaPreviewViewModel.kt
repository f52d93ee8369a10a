package app.media3

/**
 * The name the app's Koin module gives the camera page's view model (KoinDefinition kind 7,
 * registered by LambdaDispatcher kind 13 with the other file-page view models): the file module's
 * routes that take a view model are core/file (MediaPickerViewModel), publish/gallery (ItemsState)
 * and core/camera, whose [CameraViewModel] is registered nowhere else.
 */
typealias MediaPreviewViewModel = CameraViewModel
