package com.ixrevan.sns.core.widget

import android.app.AlertDialog
import android.content.Context

/**
 * The SDK's alerts.
 */
open class SNSAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
