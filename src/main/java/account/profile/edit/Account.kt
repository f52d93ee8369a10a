/*
 * Holds an account's display name, icon string and bound flag.
 */
package account.profile.edit

data class Account(
    val name: String,
    val icon: String,
    val bound: Boolean
)
