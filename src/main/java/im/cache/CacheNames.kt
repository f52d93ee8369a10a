package im.cache

import app.core2.ProcessState
import com.dortefen.service.api.im.WBMessage

// Names the failed-message cache uses for types and fields the tree holds under others.

/** The app process's lifecycle events, as AppLifecycleObserver emits them. */
typealias AppLifeInfo = ProcessState

/** The callback the event stands for: "onStop" for StopEvent. */
val ProcessState.tag: String get() = "on" + javaClass.simpleName.removeSuffix("Event")

/** The time the message was sent (its last update). */
val WBMessage.sendTime: Long? get() = msgUpdateTime
