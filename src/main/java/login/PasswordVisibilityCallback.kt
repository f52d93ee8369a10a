/*
 * Receives a validity flag along with the password. kind 0 stores the flag as isNewPwdValid in
 * state, and any other kind passes it to setLoading.
 */
package login

internal class PasswordVisibilityCallback(
    private val owner: LoginViewModel,
    private val kind: Int,
) : Function2<Boolean, String, Unit> {
    override fun invoke(isValid: Boolean, password: String) {
        when (kind) {
            0 -> owner.state.value = owner.state.value.copy(isNewPwdValid = isValid)
            else -> owner.setLoading(isValid)
        }
    }
}
