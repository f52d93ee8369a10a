package authservice

/**
 * Registered as a Koin single by app.config.ConfigBlock kind 5 (built by ModuleLambda kind 0); nothing
 * else in the app uses it.
 */
class AuthConfigService
