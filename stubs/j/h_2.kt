// Stands in for the alert dialog under an obfuscated name: the platform's AlertDialog, the type
// that SNSAlertDialogBuilder.create() gives.
package j

typealias h_2 = android.app.AlertDialog
