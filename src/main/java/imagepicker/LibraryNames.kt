package imagepicker

// The image picker's view models under the names app/map2/LocationCallbackBundle (kinds 7-8) uses.

/** The picker (its selected images): app.media3's MediaPickerViewModel. */
typealias ImagePickerViewModel = app.media3.MediaPickerViewModel

/** The gallery whose items show their selection: the same picker's images. */
typealias ImageGalleryViewModel = app.media3.MediaPickerViewModel
