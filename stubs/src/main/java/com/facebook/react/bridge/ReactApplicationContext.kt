// Stand-in for React Native's ReactApplicationContext (com.facebook.react:react-android, not served
// here): the React context built on the application context.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext ?: context)
