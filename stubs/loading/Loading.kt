// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package loading

class ClassDeserializer {
    companion object {
        @JvmField
        val excludedClasses: Set<Any?> = emptySet()
    }
}

class DeserializationComponents(val annotationLoader: AnnotationLoader) {
    fun interface AnnotationLoader {
        fun loadTypeParameterAnnotations(proto: Any?, nameResolver: serialization.NameResolver): List<Any?>
    }
}
