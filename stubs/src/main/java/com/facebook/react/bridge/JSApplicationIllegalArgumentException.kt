// Stand-in for React Native's JSApplicationIllegalArgumentException (com.facebook.react:react-android,
// not served here): JS passed a native method or prop an argument it does not accept.
package com.facebook.react.bridge

class JSApplicationIllegalArgumentException(message: String) : IllegalArgumentException(message)
