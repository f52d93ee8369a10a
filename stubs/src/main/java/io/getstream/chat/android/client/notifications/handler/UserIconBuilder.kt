// Stand-in for the Stream Chat SDK class io.getstream.chat.android.client.notifications.handler.UserIconBuilder
// (no registry serves the SDK). Only what the project calls: it is used as a type.
package io.getstream.chat.android.client.notifications.handler

/** Builds the user icon shown on chat notifications; the stand-in declares no members. */
interface UserIconBuilder
