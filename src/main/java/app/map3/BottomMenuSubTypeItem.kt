package app.map3

// 地图底部菜单
data class BottomMenuSubTypeItem(
    val id: Int,
    val name: String,
    val locationList: List<Location>
)
