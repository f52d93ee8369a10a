package analytics.core

/**
 * 配置状态
 *
 * @param settings 配置
 * @param initializedPlugins 已初始化的插件列表
 * @param running 是否启动
 * @param enabled 是否启用
 */
data class AppState(
    val settings: Settings2,
    val initializedPlugins: Set<InitializedPlugin>,
    val running: Boolean,
    val enabled: Boolean = true,
    )
