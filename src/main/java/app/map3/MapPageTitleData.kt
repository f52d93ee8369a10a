package app.map3

// ******************** 地图数据界面的数据: 标题栏 ********************
data class MapPageTitleData(
    val title: String = "周边配套",
    val actionButtons: List<Any>,
)
