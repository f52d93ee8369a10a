// Stand-in for React Native's LifecycleState (com.facebook.react:react-android, not served here).
package com.facebook.react.common

enum class LifecycleState { BEFORE_CREATE, BEFORE_RESUME, RESUMED }
