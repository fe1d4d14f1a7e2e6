/*
 * For a V8.b_2 argument g returns its a(), wrapped as new S_2(3, a().b()) when a().c() is true;
 * any other argument, including null, gives null.
 */
package common.bounds;

import i9.M_2;
import i9.O_2;
import i9.Q_2;
import i9.S_2;

public final class ClassMappingProvider extends O_2 {
    @Override
    public final Q_2 g(M_2 type) {
        V8.b_2 candidate;
        if (type instanceof V8.b_2) {
            candidate = (V8.b_2) type;
        } else {
            candidate = null;
        }
        if (candidate == null) {
            return null;
        }
        if (candidate.a().c()) {
            return new S_2(3, candidate.a().b());
        }
        return candidate.a();
    }
}
