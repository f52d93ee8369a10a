package app.map3

// ******************** 地图数据全部数据的汇总 ********************
data class MapPageData(
    val titleBean: MapPageTitleData,
    val mapData: MapData,
    val bottomMenu: BottomMenu,
    val floatBtnData: List<app.map.MenuItemData>,
)
