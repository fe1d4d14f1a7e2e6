// Stand-in for Tink's EngineWrapper (tink-android is not served).
package crypto;

import java.security.GeneralSecurityException;

public interface EngineSource {
    Object createEngine(String algorithm) throws GeneralSecurityException;
}
