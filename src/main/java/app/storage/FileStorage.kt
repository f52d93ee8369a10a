package app.storage

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class FileStorage : LazyHolder<Any>()
