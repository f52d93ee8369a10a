package storage

/** React Native AsyncStorage's access to its database (not served here): the [storage] DAO it reads and writes through. */
class AsyncStorageAccess {
    var storage: com.reactnativecommunity.asyncstorage.next.StorageDao? = null
}
