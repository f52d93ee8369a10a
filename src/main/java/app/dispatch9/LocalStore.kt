package app.dispatch9

/**
 * The home page's local item store, built by app/inject/DefinitionFactory.kt kind 11 and handed to
 * [StoreViewModel] (kind 15); nothing in the build reads it yet.
 */
class LocalStore
