/*
 * One permission's name, whether it was granted, and whether to show a rationale.
 */
package filepicker

data class PermissionStatus(val permission: String, val granted: Boolean, val showRationale: Boolean)
