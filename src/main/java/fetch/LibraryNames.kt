package fetch

// Coil library API (coil3.fetch) under the names the app's files use.

typealias FetcherFactory = coil3.fetch.Fetcher.Factory<Any>
