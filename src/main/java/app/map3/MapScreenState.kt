package app.map3

/**
 * Compose所需要的所有数据
 */
data class MapScreenState(
    val titleData: MapPageTitleData?,    // 标题栏
    val questionData: QuestionData?,     // 问题
    val mapUiData: List<app.map.MapUIData>?,           // 地图数据
    val floatBtnData: List<Any>?,        // 悬浮按钮
    val typeList: List<Any>,             // 一级类型
    val subTypeList: List<Any>?,         // 二级类型
    val addressList: List<app.map.MapAddressData>?,         // 地址列表
    val tip: String
) {
}
