package authservice

/**
 * Registered as a Koin single by app.config.ConfigBlock kind 5 (built by ProviderLambda kind 29); nothing
 * else in the app uses it.
 */
class AuthAccountService
