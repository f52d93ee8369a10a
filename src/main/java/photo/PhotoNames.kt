package photo

// The RN photo upload view's adapter and item (app.upload.coroutines) under the names
// WBRNPhotoUploadViewManager uses.

typealias PhotoAdapter = app.upload.coroutines.PhotoAdapter
typealias PhotoItem = app.upload.coroutines.PhotoItem
