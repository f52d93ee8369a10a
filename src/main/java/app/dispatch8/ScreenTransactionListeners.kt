package app.dispatch8

import com.swmansion.rnscreens.TransactionState

/** The RN root hosts that hear screen transactions (react-native-screens), in the order they started. */
object ScreenTransactionListeners {
    val list = java.util.concurrent.CopyOnWriteArrayList<(TransactionState) -> Unit>()
}
