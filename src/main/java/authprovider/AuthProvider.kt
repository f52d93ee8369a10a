package authprovider

/**
 * A social sign-in provider (Facebook, Google, Apple), bound three times under the qualifiers
 * "facebook_auth", "google_auth" and "apple_auth" and resolved by di4 kind 1 before it builds the
 * [auth.AuthRepository]. No sign-in SDK is in this build and nothing calls a provider.
 */
interface AuthProvider
