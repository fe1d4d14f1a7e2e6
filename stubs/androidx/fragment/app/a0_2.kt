// Stands in for androidx.activity's RequestMultiplePermissions contract under an obfuscated name
// (a lambda class with a kind): hands on to the real contract.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class a0_2(private val kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    private val contract = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Array<String>) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> = contract.parseResult(resultCode, intent)
}
