package Zg

// The app's logger (logger.Logger) under the renamed name the hub app/chat/ui/ComposeUtils.kt logError takes;
// its `a0` (Logger.log) is in app/chat/ui/LibraryNames.kt.
typealias b_2 = logger.Logger
