package app.keyvalue

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class KeyValueReader : LazyHolder<Any>()
