package app.names;

import java.nio.ByteBuffer;

/**
 * One AEAD call with a given 12-byte IV. Each reads the remaining bytes of input and writes its
 * result at output's position, which it advances.
 */
interface GcmCipher {
    /** Seals input and writes it followed by its 16-byte tag. */
    void encrypt(ByteBuffer output, ByteBuffer input, byte[] iv);

    /** Checks the 16-byte tag at the end of input and writes the opened bytes. */
    void decrypt(ByteBuffer output, ByteBuffer input, byte[] iv);
}
