package Fj

/**
 * The type of the hub app/chat/ui/ComposeUtils.kt's sharedObject field: the pending locale change's listener
 * (the first commit's ComposeUtils.defaultDispatcher, called with the activity and its new locale; the
 * build keeps it as localehooks.LocaleHooks.listener, so the hub's field is not read).
 */
typealias a_2 = Function2<android.app.Activity, java.util.Locale, Unit>
