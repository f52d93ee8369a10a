package com.ok.intl.message

/** A handler of pushed messages, which WBFirebaseMessagingService invokes with each message. */
typealias OnMessagingListener<T> = (T) -> Unit
