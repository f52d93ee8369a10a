package app.filter

/** What a filter panel (AppUtil.FilterPanel) reports: the type, sub-type and option picked. */
interface FilterViewModel {
    fun selectType(type: Any?)

    fun selectSubType(subType: Any?)

    fun selectOption(option: Any?)
}
