// Plain stand-in for a kotlin-reflect internal under an invented name (kotlin-reflect keeps these
// private): only what LambdaSwitch calls.
package descriptors

interface CallableMember {
    val name: Any?
}

interface FunctionMember : CallableMember

interface MemberProperty : CallableMember
