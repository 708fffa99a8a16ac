package app.names;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM through javax.crypto with a 16-byte key and a 128-bit tag.
 */
final class AesKeyStream implements GcmCipher {
    private static final int KEY_SIZE = 16;
    private final SecretKeySpec key;

    AesKeyStream(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    static int getKeySize() {
        return KEY_SIZE;
    }

    public void encrypt(ByteBuffer output, ByteBuffer input, byte[] iv) {
        run(Cipher.ENCRYPT_MODE, output, input, iv);
    }

    public void decrypt(ByteBuffer output, ByteBuffer input, byte[] iv) {
        run(Cipher.DECRYPT_MODE, output, input, iv);
    }

    private void run(int mode, ByteBuffer output, ByteBuffer input, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
            // input and output may share memory, so all of input is read before output is written.
            byte[] source = new byte[input.remaining()];
            input.get(source);
            output.put(cipher.doFinal(source));
        } catch (GeneralSecurityException e) {
            // A bad tag leaves as the checked AEADBadTagException, undeclared.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
