/*
 * Holds a lower and an upper value of any type, both nullable.
 */
package common.bounds

internal data class ApproximationBounds(
    val lower: Any?,
    val upper: Any?,
)
