package metadatainput

// Media3 library API (MetadataInputBuffer) under the names the app's files use.

typealias MetadataInputBuffer = androidx.media3.extractor.metadata.MetadataInputBuffer

/** DecoderInputBuffer.data. */
val androidx.media3.extractor.metadata.MetadataInputBuffer.k0: java.nio.ByteBuffer get() = data!!
