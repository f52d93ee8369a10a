package permissions

// One runtime permission's answer (written from its caller, app/ui/util/ViewHelpers.kt filterKeysByPredicate).

data class PermissionState(val granted: Boolean?, val denied: Boolean)
