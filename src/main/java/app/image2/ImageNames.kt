package app.image2

/** The compression tiers (app.imageupload.ImageSizeLimit) under the name ImageScaler uses. */
typealias LazyColumnStateKey = app.imageupload.ImageSizeLimit
