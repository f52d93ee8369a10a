package result

// The login code stage's type (register, forgot password, ...) under the name chat/ChatComposables.kt uses.
typealias ResultCode = app.login2.ActionType

// The picker's location prompt answer (map/location/MapReadyCallback.kt case 0 reads its success).
typealias LoadResult = permission.PermissionResult
