// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package reflection

abstract class CallableImpl {
    abstract fun descriptor(): Any?
}

object ReflectionUtil {
    fun computeAnnotations(descriptor: Any?): List<Any?> = emptyList()
}

open class PropertyImpl

open class MutablePropertyImpl : PropertyImpl()

open class MemberPropertyImpl : PropertyImpl()

class PropertyGetter(val property: PropertyImpl)

class PropertySetter(val property: MutablePropertyImpl)

class MemberPropertyGetter(val property: MemberPropertyImpl)
