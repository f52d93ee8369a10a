package app.result

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class LocationPermission : LazyHolder<Any>()
