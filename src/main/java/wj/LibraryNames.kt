package wj

// Ktor IO library API (io.ktor.utils.io.core) under the renamed names the app's files use.

typealias c_2 = io.ktor.utils.io.core.Output
