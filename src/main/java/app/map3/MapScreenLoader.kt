/*
 * Builds one fixed MapPageData after a one-second simulated delay. The hard-coded icon URLs and
 * location lists held as fields are assembled into a title bar with action buttons, a map centred
 * on a fixed point, a two-level bottom menu and a floating menu. load is a suspend function, so it
 * must be called from a coroutine. Each call creates new wrapper objects around the same read-only
 * field lists.
 */
package app.map3

import app.map.MenuItemData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

class MapScreenLoader {

    // 图标
    val photoUrls = listOf(
        "https://img.example/picasso/h30vk5jp__w96_h96.png",
        "https://img.example/picasso/gsi3d262__w92_h92.png",
        "https://img.example/picasso/bam10ocs__w90_h88.png",
        "https://img.example/picasso/uj0qe4ja__w90_h88.png",
        "https://img.example/picasso/3q06ns9o__w96_h96.png",
        "https://img.example/picasso/h30vk5jp__w96_h96.png",

        )

    /**
     * LatLng takes latitude first, then longitude. load passes this point to MapData as the map's
     * centre.
     */
    val center = LatLng(39.904, 116.407)

    /**
     * Feeds the 幼儿园 sub-type under 学校 in load. The other school lists below feed 小学 and 中学 in the
     * same way.
     */
    val kinds = listOf(
        Location("北小营中心幼儿园111", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.891, 116.340), "北京市顺义区府西街1号", "300米"),
        Location("北小营中心幼儿园", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.892, 116.441), "北京市顺义区xxx", "300米"),
        Location("北小营中心幼儿园222", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.931, 116.420), "北京市顺义区yyy", "300米")

    )
    val primarySchools = listOf(
        Location("北京顺义第十三小学", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.910, 116.400), "北京市顺义区府西街1号", "300米"),
        Location("北京顺义第十四小学", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.920, 116.410), "北京市顺义区", "300米"),
        Location("北京市顺义区北小营中心小学", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.930, 116.420), "北京市顺义区", "300米")

    )
    val middleSchools = listOf(
        Location("北京顺义第十三中学", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.900, 116.400), "北京市顺义区府西街1号", "400米"),
        Location("北京顺义第十中学", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.950, 116.410), "北京市顺义区", "380米"),
        Location("北京市北小营中心中学", "https://img.example/picasso/0c63tod8__w76_h72.png", LatLng(39.930, 116.300), "北京市顺义区", "360米")

    )
    /**
     * Used by 公交 as the items of a single sub-type with id 0 and an empty name, because that type
     * has no second level.
     */
    val stops = listOf(
        Location("公交站A", "https://img.example/picasso/a9b22lfp__w48_h48.png", LatLng(39.790, 116.380), "示例公交站A", "300米"),
        Location("公交站B", "https://img.example/picasso/a9b22lfp__w48_h48.png", LatLng(39.913, 116.439), "示例公交站B", "400米")
    )

    // 该函数模拟从后端返回数据进行解析
    suspend fun load(): MapPageData {
        // 模拟读取后台数据的耗时
        delay(1000)


        // 解析返回数据，生成 MapPage
        val buttons = listOf(
            ActionButton("https://img.example/picasso/cvhnf8k5__w112_h112.png", "分享", 0),
            ActionButton("https://img.example/picasso/ic0u9v0c__w88_h88.png", "消息", 4)
        )
        // Only the action buttons are given here; any other MapPageTitleData fields take their
        // defaults.
        val titleData = MapPageTitleData(actionButtons = buttons)

        val mapData = MapData(center)

        // The question data is not passed to MapPageData directly; it travels inside BottomMenu.
        val question = QuestionData()

        // Types appear in list order, not id order. Each icon is picked from photoUrls by index
        // (学校 uses 2, 公交 uses 1, the rest use 0 and 3 to 5), so photoUrls must keep at least six
        // entries.
        val menu = BottomMenu(
            question = question,
            bottomMenuList = listOf(
                BottomMenuTypeItem(12, photoUrls[2], "学校", listOf(
                    BottomMenuSubTypeItem(121, "幼儿园", kinds),
                    BottomMenuSubTypeItem(121, "小学", primarySchools),
                    BottomMenuSubTypeItem(121, "中学", middleSchools)
                )),
                BottomMenuTypeItem(11, photoUrls[1], "公交", listOf(
                    BottomMenuSubTypeItem(0, "", stops) // 没有第二级
                )),
                BottomMenuTypeItem(10, photoUrls[0], "附近楼盘"), // 没有第二级
                BottomMenuTypeItem(13, photoUrls[3], "购物"), // 没有第二级
                BottomMenuTypeItem(14, photoUrls[4], "医院"), // 没有第二级
                BottomMenuTypeItem(15, photoUrls[5], "公园") // 没有第二级
            )
        )


        val floatMenu = listOf(
            MenuItemData("https://img.example/picasso/thm737dc__w192_h192.png", "附近房源"),
            MenuItemData("https://img.example/picasso/b2eumj3f__w192_h192.png", "附近职位"),
            MenuItemData("https://img.example/picasso/k1vo73il__w192_h192.png", "附近商场")
        )

        // The arguments are positional, so their order must match MapPageData's constructor:
        // title, map, bottom menu, then floating menu.
        return MapPageData(titleData, mapData, menu, floatMenu)
    }
}
