package V1

// Guava/AndroidX concurrent-futures library API under the renamed names the app's files use.

typealias k_2 = com.google.common.util.concurrent.ListenableFuture<*>
