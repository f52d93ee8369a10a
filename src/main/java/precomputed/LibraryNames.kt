package precomputed

// These are the androidx.core library's text API under the names the app's files use.

typealias TextParams = androidx.core.text.PrecomputedTextCompat.Params

