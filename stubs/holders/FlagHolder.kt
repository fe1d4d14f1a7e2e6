// Stands in for kotlin-stdlib's Ref.BooleanRef (a boolean that a lambda captures and sets) under
// a shortened name; the code reads its element as flag, which the real one doesn't name.
package holders

class FlagHolder {
    @JvmField
    var flag: Boolean = false
}
