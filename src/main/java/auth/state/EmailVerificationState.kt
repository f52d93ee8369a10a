/*
 * Email entry state with validity, optional regex-error flag and message number.
 */
package auth.state

data class EmailVerificationState(
    val email: String,
    val isEmailValid: Boolean,
    val showRegexError: Boolean?,
    val regexErrorMsg: Int?
)
