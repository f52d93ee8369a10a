package app.map3

// ******************** 地图数据界面的数据 ********************
data class MapCardData(
    val title: String = "周边配套",
    val mapData: MapData,
    val bottomMenuList: List<BottomMenuSubTypeItem>,
)
