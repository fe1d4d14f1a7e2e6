// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package packages

class PackageFragment(val dataFinder: DataFinder) {
    class DataFinder(val classes: Map<Any?, Any?>)
}
