// Thin stand-in for kotlin-reflect's built-in names and primitive types (StandardNames.FqNames,
// PrimitiveType, public classes of its kotlin.reflect.jvm.internal.impl) under shortened names.
package builtins

typealias BuiltinNames = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames

typealias PrimitiveKind = kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
