// Stand-in for the Stream Chat SDK class io.getstream.android.push.permissions.NotificationPermissionHandler
// (no registry serves the SDK). Only what the project calls: it is used as a type.
package io.getstream.android.push.permissions

/** Handles the POST_NOTIFICATIONS permission flow; the stand-in declares no callbacks. */
interface NotificationPermissionHandler
