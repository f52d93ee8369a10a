package app.upload

/** The analytics client's plugin registry. */
typealias PluginRegistry = upload.UploadHolder
