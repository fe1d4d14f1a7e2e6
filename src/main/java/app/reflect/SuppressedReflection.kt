/*
 * Looks up Throwable's one-argument addSuppressed method by reflection once, when the object
 * loads; the field is null if no such public method exists.
 */
package app.reflect

import java.lang.reflect.Method

internal object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
        it.name == "addSuppressed" && it.parameterTypes.run { size == 1 && get(0) == Throwable::class.java }
    }

    init {
        // Looks up Throwable.getSuppressed(); the result is not kept.
        for (method in Throwable::class.java.methods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }
}
