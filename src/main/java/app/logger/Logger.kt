package app.logger

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class Logger : LazyHolder<Any>()
