package auth

/**
 * The social sign-in repository that di4 kind 1 builds once its three [authprovider.AuthProvider]s
 * resolve, and that di4 kind 14 hands to the login page's [app.login.policy.AuthViewModel]. No
 * social login endpoint is in the tree, so it has no members yet.
 */
class AuthRepository
