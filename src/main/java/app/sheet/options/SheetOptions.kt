package app.sheet.options

/** What an options sheet (app/sheet/ui/OptionsSheet, app/map2/MineScreenContent kind 5) offers: [title] over [options], each tapped into [onSelect]. */
class SheetOptions(val title: String, val options: List<String>, val onSelect: (Int) -> Unit)
