package app.permissions

import androidx.lifecycle.LifecycleEventObserver

/**
 * The observer a permission state registers on its screen's lifecycle to check the permission
 * again when the screen comes back; CleanupHandler kind 5 removes it.
 */
typealias LifecycleHandler = LifecycleEventObserver
