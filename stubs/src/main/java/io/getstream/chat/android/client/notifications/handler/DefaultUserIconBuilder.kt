// Stand-in for the Stream Chat SDK class io.getstream.chat.android.client.notifications.handler.DefaultUserIconBuilder
// (no registry serves the SDK). Only what the project calls: the constructor.
package io.getstream.chat.android.client.notifications.handler

import android.content.Context

/** The SDK's fallback icon builder for [context]. */
class DefaultUserIconBuilder(val context: Context) : UserIconBuilder
