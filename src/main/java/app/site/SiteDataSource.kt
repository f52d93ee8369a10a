package app.site

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class SiteDataSource : LazyHolder<Any>()
