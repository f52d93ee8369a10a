package listitems

/** A row of chat/ChatComposables.kt's ItemList: its title, subtitle and trailing text, and whether it is highlighted. */
data class CardItem(val title: String, val subtitle: String, val trailingText: String, val highlighted: Boolean)
