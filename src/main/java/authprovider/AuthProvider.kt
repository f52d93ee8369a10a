package authprovider

/**
 * A social sign-in provider (Facebook, Google, Apple), bound three times under the qualifiers
 * "facebook_auth", "google_auth" and "apple_auth" and resolved by di4 kind 1 into the
 * [auth.AuthRepository].
 */
interface AuthProvider {
    /** Runs the provider's sign-in; the token it hands back for the app's backend, or null when the user cancels. */
    suspend fun signIn(): String?
}
