package preferences

/**
 * Registered as a Koin single by app.config.ConfigBlock kind 16 (built by ModuleLambda kind 16); nothing
 * else in the app uses it.
 */
class PreferenceStore

/** A preference file's name (the app's DispatchType: MAIN, ...). */
typealias StoreName = app.dispatch.DispatchType
