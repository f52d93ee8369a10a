package app.choice

/** What a choice sheet (app/common/ChoiceSheet, app/map2/MineScreenContent kind 0) offers: its [options]. */
class ChoiceState(val options: List<String>)
