package X4

// Java I/O type under the renamed name the app's files use.

typealias h_2 = java.io.Closeable
