package permissions

/** Gets the result of a runtime permission request: each permission asked for, granted or not. */
fun interface PermissionCallback {
    fun onResult(results: Map<String, Boolean>)
}
