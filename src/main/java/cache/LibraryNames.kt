package cache

// Volley's cache classes under the names the app's files use.

typealias CacheDispatcher = com.android.volley.CacheDispatcher
typealias CacheManager = com.android.volley.toolbox.DiskBasedCache

/** The image cache a component context holds (app/errors/PlayerDelegate kind 2 hands it out); nothing in the tree names its members. */
interface ImageCache
