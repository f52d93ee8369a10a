package chatevent

/** The item type that app/config/ConfigBlock kind 19 accepts; nothing else in the app uses it yet. */
interface ChatItem
