package iobuffer

// ktor-io's Buffer under the name the app's files use.

typealias WriteBuffer = io.ktor.utils.io.core.Buffer
