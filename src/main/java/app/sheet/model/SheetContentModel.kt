package app.sheet.model

/** What a sheet's body (app/ui/lists/SheetBody, app/map2/MineScreenContent kind 3) lays out in its grid: [items], each tapped into [onClick]. */
class SheetContentModel(val items: List<String>, val onClick: (Int) -> Unit)
