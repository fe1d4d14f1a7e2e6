// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package checker

class CapturedTypeConstructor(var supertypesComputation: (() -> Any?)?)
