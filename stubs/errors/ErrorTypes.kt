// Thin stand-in for kotlin-reflect's error types (ErrorTypeKind, ErrorUtils, public classes of its
// kotlin.reflect.jvm.internal.impl) under shortened names.
package errors

typealias ErrorKind = kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

typealias ErrorTypes = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
