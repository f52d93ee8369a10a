package fetch

// Coil library API (coil.fetch) under the names the app's files use.

typealias FetcherFactory = coil.fetch.Fetcher.Factory<Any>
