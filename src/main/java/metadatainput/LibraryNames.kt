package metadatainput

// Media3 library API (MetadataInputBuffer) under the names the app's files use.

typealias MetadataInputBuffer = androidx.media3.extractor.metadata.MetadataInputBuffer
