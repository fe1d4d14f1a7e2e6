// Stand-in for Tink's cipher engine factory (tink-android is not served): hands on to javax.crypto.Cipher.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherEngineLoader {
    public Cipher getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
