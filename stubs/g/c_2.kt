// Stands in for androidx.activity's ActivityResultLauncher under an obfuscated name: the real one.
package g

import androidx.activity.result.ActivityResultLauncher

typealias c_2 = ActivityResultLauncher<Array<String>>
