package datasource

/**
 * Registered as a Koin single by app.config.ConfigBlock kind 10 (built by ModuleLambda kind 11); nothing
 * else in the app uses it.
 */
class DataCache
