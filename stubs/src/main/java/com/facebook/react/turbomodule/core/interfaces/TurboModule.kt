// Stand-in for React Native's TurboModule marker (com.facebook.react:react-android, not served here).
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule
