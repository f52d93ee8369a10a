package authsession

/**
 * Registered as a Koin single by app.config.ConfigBlock kind 5 (built by ProviderLambda kind 24); nothing
 * else in the app uses it.
 */
class AuthSessionStore
