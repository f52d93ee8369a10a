// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.actions

/** ParamsLambda kind 25's verification code screen (onBack, onCode, state). */
fun VerificationCode(onBack: Function0<*>?, onCode: Function1<*, *>?, state: auth.state.EmailRegistState?, composer: androidx.compose.runtime.Composer, changed: Int) {}
