package screen

/**
 * Registered as a Koin factory by app.config.ConfigBlock kind 10 (built by ModuleLambda kind 9); nothing
 * else in the app uses it.
 */
class ScreenFormModel
