// Stands in for kotlin-stdlib's Result.Failure (internal to the stdlib): the value a failed
// Result holds, with its exception.
package results

class ErrorResult(@JvmField val exception: Throwable)
