package app.data

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class DataStore : LazyHolder<Any>()
