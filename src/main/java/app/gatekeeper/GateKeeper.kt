package app.gatekeeper

/**
 * 闸门的纯代码描述，无 Compose 依赖。
 *
 * 只描述"谁"（name）和"条件"（value）。
 */
data class GateKeeper(
    val name: String,
    val value: Boolean,
)
