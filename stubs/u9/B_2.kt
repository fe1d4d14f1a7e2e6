// Stands in for kotlinx-coroutines' CoroutineScope under a shortened name.
package u9

typealias B_2 = kotlinx.coroutines.CoroutineScope
