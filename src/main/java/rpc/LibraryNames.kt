package rpc

// Play services' messenger IPC error (cloudmessaging MessengerIpcClient's RemoteException) under the name the app's files use.

class RemoteCallException(message: String?, cause: Throwable?) : Exception(message, cause)
