package feature

/**
 * Registered as a Koin single by app.config.ConfigBlock kind 10 (built by ModuleLambda kind 6); nothing
 * else in the app uses it.
 */
class FeatureStore
