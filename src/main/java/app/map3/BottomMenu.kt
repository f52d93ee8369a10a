/*
 * Bundles the question, the bottom menu types and a tip text with a default.
 */
package app.map3

data class BottomMenu(
    val question: QuestionData,
    val bottomMenuList: List<BottomMenuTypeItem>,
    val tip: String = "当前3公里没有设置",
)
