package cache

// Volley's cache classes under the names the app's files use.

typealias CacheDispatcher = com.android.volley.CacheDispatcher
typealias CacheManager = com.android.volley.toolbox.DiskBasedCache
