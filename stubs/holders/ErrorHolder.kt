// Stands in for kotlin-stdlib's Ref.ObjectRef (a value that a lambda captures and sets) under a
// shortened name; the code reads its element as error, which the real one doesn't name.
package holders

class ErrorHolder {
    @JvmField
    var error: Any? = null
}
