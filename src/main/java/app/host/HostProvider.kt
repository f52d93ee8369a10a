package app.host

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class HostProvider : LazyHolder<Any>()
