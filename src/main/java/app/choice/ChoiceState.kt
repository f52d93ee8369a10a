package app.choice

/** What a choice sheet (app/common/ChoiceSheet, app/map2/MineScreenContent kind 0) offers: [options] with [selected] marked (-1: none). */
data class ChoiceState(val options: List<String> = emptyList(), val selected: Int = -1)
