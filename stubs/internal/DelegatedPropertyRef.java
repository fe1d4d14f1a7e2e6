// Stands in for kotlin-stdlib's PropertyReference1Impl under a shortened name (arguments in another order).
package internal;

public class DelegatedPropertyRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public DelegatedPropertyRef(String name, int flags, String signature, Class owner) {
        super(owner, name, signature, flags);
    }
}
