package streams

typealias PositionedInputStream = java.io.InputStream
