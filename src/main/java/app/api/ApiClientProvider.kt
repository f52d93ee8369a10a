package app.api

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class ApiClientProvider : LazyHolder<Any>()
