package app.names;

import app.core.shaded.lib.io.net.buffer.SegmentBuffer;

import com.google.common.base.Preconditions;
import com.google.common.base.Verify;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * AES-GCM segment cipher that derives each IV from a 12-byte counter, one counter per direction.
 */
final class StreamingGcm implements StreamingAead
{
    private static final int nonceSize = AesKeyStream.getNonceSize();
    private final byte[] decryptCounter = new byte[12];
    private final byte[] encryptCounter = new byte[12];
    private final byte[] nextCounter = new byte[12];
    private final GcmCipher cipher;
    
    StreamingGcm(byte[] nonceBytes, boolean isEncrypt)
    {
        Preconditions.checkArgument(nonceBytes.length == nonceSize);
        if (isEncrypt) {
            // Setting the last byte to 0x80 separates the directions. A peer built with isEncrypt
            // false decrypts with the same marked counter, and its unmarked encrypt counter
            // matches our decrypt counter. Only bytes 0 to 7 ever change, so the two directions
            // never share an IV.
            encryptCounter[encryptCounter.length - 1] = Byte.MIN_VALUE;

        }
        else {
            decryptCounter[decryptCounter.length - 1] = Byte.MIN_VALUE;

        }
        cipher = new AesKeyStream(nonceBytes);
    }
    
    static int getNonceSize() {
        return nonceSize;
    }
    
    // Saves the current counter into nextCounter, then increments its low 8 bytes in place
    static void incrementCounter(byte[] counter, byte[] nextCounter)
    {
        System.arraycopy(counter, 0, nextCounter, 0, counter.length);
        // Little-endian carry: bytes are incremented from index 0 until one does not wrap. For
        // example, FF 01 becomes 00 02.
        int i = 0;
        for (; i < 8; i++) {
            counter[i] += 1;
            if (counter[i] != 0) {
                break;
            }
        }
        // All 8 bytes wrapped after 2^64 increments. The counter is restored, so it stays at its
        // last value and every later call throws again.
        if (i == 8) {
            System.arraycopy(nextCounter, 0, counter, 0, counter.length);
            throw sneakyThrow(new GeneralSecurityException("Counter has overflowed."));
        }
    }
    
    private byte[] nextEncryptCounter()
    {
        // nextCounter is shared by both directions. The returned IV is overwritten by the next
        // call in either direction, so it must be used first.
        incrementCounter(encryptCounter, nextCounter);
        return nextCounter;
    }
    
    private byte[] nextDecryptCounter()
    {
        incrementCounter(decryptCounter, nextCounter);
        return nextCounter;
    }

    public void encryptSegment(SegmentBuffer data, SegmentBuffer ciphertext, List<SegmentBuffer> associatedData)
    {
        SegmentBuffer clone = data.slice(data.writerIndex(), data.writableBytes());
        clone.writerIndex(0);
        for (SegmentBuffer b : associatedData) {
            clone.writeBytes(b);
        }
        clone.writeBytes(ciphertext);
        encryptBuffer(data, clone);
    }
    

    public void decryptSegment(SegmentBuffer ciphertext, List<SegmentBuffer> associatedData)
    throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException
    {
        Preconditions.checkArgument(ciphertext.nioBufferCount() == 1);
        SegmentBuffer clone = ciphertext.slice(ciphertext.writerIndex(), ciphertext.writableBytes());
        clone.writerIndex(0);
        for (SegmentBuffer b : associatedData) {
            clone.writeBytes(b);
        }
        // The writable region must hold the associated data plus the 16-byte tag. For example, 32
        // bytes of associated data need 48 writable bytes.
        Verify.verify(ciphertext.writableBytes() == clone.readableBytes() + 16);
        
        ByteBuffer input = ciphertext.internalNioBuffer(ciphertext.writerIndex(), ciphertext.writableBytes());
        ByteBuffer inputForTag = input.duplicate();
        ((Buffer) inputForTag).limit(input.limit() - 16);
        // The counter advances even if decrypt throws.
        byte[] iv = nextDecryptCounter();
        int oldPos = input.position();
        cipher.decrypt(input, inputForTag, iv);
        int len = input.position() - oldPos;
        ciphertext.writerIndex(ciphertext.writerIndex() + len);
        Verify.verify(!ciphertext.isWritable());
    }
    
    public int getTagSize() {
        return 16;
    }
    
    public void encryptBuffer(SegmentBuffer input, SegmentBuffer output)
    {
        int outputSize = output.readableBytes();
        Preconditions.checkArgument(outputSize == input.writableBytes());
        Preconditions.checkArgument(input.nioBufferCount() == 1);
        ByteBuffer rawInput = input.internalNioBuffer(input.writerIndex(), input.writableBytes());
        Preconditions.checkArgument(output.nioBufferCount() == 1);
        ByteBuffer outputBuffer = output.nioBuffer(output.readerIndex(), outputSize);
        byte[] iv = nextEncryptCounter();
        int oldPos = rawInput.position();
        cipher.encrypt(rawInput, outputBuffer, iv);
        int len = rawInput.position() - oldPos;
        input.writerIndex(input.writerIndex() + len);
        output.readerIndex(output.readerIndex() + outputSize);
        // Exactly the 16-byte tag size must remain writable. For example, an outputSize of 100
        // needs len 84.
        Verify.verify(input.writableBytes() == 16);
    }
    
    public void destroy() {}

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the checked exception escapes undeclared. The
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
