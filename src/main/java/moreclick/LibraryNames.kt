package moreclick

/** A "more" click: runs [onClick] (AppUtils.SectionHeaderWithMore). */
class ClickAction(val kind: Int, val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
