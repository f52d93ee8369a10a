package settings

/**
 * Registered as a Koin factory by app.config.ConfigBlock kind 16 (built by ModuleLambda kind 17); nothing
 * else in the app uses it.
 */
class SettingsModel
