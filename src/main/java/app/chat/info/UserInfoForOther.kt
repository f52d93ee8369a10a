/*
 * Immutable value holding one phone string; equality compares that string.
 */
package app.chat.info

data class UserInfoForOther(
    val phone: String
)
