// Stand-in for react-native-screens' TransactionState (com.swmansion.rnscreens, not served here):
// the state of a screen transaction an RN page's navigator reports.
package com.swmansion.rnscreens

enum class TransactionState { STARTED, FINISHED }
