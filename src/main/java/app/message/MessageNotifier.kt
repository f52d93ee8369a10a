package app.message

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class MessageNotifier : LazyHolder<Any>()
