/*
 * One bottom-menu category. The three-argument constructor builds it with an empty subtype list.
 */
package app.map3

// 地图底部菜单
data class BottomMenuTypeItem(
    val id: Int,
    val icon: String,
    val name: String?,  // 类型名称
    val subTypeList: List<BottomMenuSubTypeItem>,
) {
    constructor(id: Int, icon: String, name: String?) : this(id, icon, name, emptyList())
}
