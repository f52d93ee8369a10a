package app.chat.startup

import androidx.lifecycle.LifecycleEventObserver

/**
 * The observer LifecycleDisposableLambda registers on a lifecycle (its SingleSiteState kinds 0 and
 * 1, wrapping the caller's onDispose); CleanupHandler kinds 4 and 16 remove it.
 */
typealias StartupLifecycleObserver = LifecycleEventObserver
