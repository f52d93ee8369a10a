package com.google.common.util.concurrent

// Guava library API (com.google.common.util.concurrent) under the names the app's files use.

typealias v_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
