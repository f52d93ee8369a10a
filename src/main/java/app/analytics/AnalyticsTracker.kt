package app.analytics

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class AnalyticsTracker : LazyHolder<Any>()
