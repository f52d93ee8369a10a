package metadatamodel

// Media3 library API (Metadata) under the names the app's files use.

typealias Metadata = androidx.media3.common.Metadata
