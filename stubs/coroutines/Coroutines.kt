// Stands in for kotlinx-coroutines' CoroutineScope, Job and launch under the names the app uses.
package coroutines

import kotlinx.coroutines.launch as launchJob

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job

fun CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job =
    launchJob(block = block)
