/*
 * One login step: its ActionType plus optional params and result maps.
 */
package app.login2

data class Stage(
    val which: ActionType,
    val params: HashMap<String, Any?>? = null,
    val result: HashMap<String, Any?>? = null
)
