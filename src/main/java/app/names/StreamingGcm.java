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
    private static final int keySize = AesKeyStream.getKeySize();
    private final byte[] encryptCounter = new byte[12];
    private final byte[] decryptCounter = new byte[12];
    private final byte[] nextCounter = new byte[12];
    private final GcmCipher cipher;
    
    StreamingGcm(byte[] key, boolean isClient)
    {
        Preconditions.checkArgument(key.length == keySize);
        if (isClient) {
            // Setting the last byte to 0x80 separates the directions. A peer built with isClient
            // false encrypts with the same marked counter, and its unmarked decrypt counter
            // matches our encrypt counter. Only bytes 0 to 7 ever change, so the two directions
            // never share an IV.
            decryptCounter[decryptCounter.length - 1] = Byte.MIN_VALUE;

        }
        else {
            encryptCounter[encryptCounter.length - 1] = Byte.MIN_VALUE;

        }
        cipher = new AesKeyStream(key);
    }
    
    static int getKeySize() {
        return keySize;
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
    
    private byte[] nextDecryptCounter()
    {
        // nextCounter is shared by both directions. The returned IV is overwritten by the next
        // call in either direction, so it must be used first.
        incrementCounter(decryptCounter, nextCounter);
        return nextCounter;
    }
    
    private byte[] nextEncryptCounter()
    {
        incrementCounter(encryptCounter, nextCounter);
        return nextCounter;
    }

    public void decryptSegment(SegmentBuffer data, SegmentBuffer ciphertext, List<SegmentBuffer> precedingCiphertext)
    {
        SegmentBuffer clone = data.slice(data.writerIndex(), data.writableBytes());
        clone.writerIndex(0);
        for (SegmentBuffer b : precedingCiphertext) {
            clone.writeBytes(b);
        }
        clone.writeBytes(ciphertext);
        decryptBuffer(data, clone);
    }
    

    public void encryptSegment(SegmentBuffer ciphertext, List<SegmentBuffer> plaintext)
    throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException
    {
        Preconditions.checkArgument(ciphertext.nioBufferCount() == 1);
        SegmentBuffer clone = ciphertext.slice(ciphertext.writerIndex(), ciphertext.writableBytes());
        clone.writerIndex(0);
        for (SegmentBuffer b : plaintext) {
            clone.writeBytes(b);
        }
        // The writable region must hold the plaintext plus the 16-byte tag. For example, 32
        // bytes of plaintext need 48 writable bytes.
        Verify.verify(ciphertext.writableBytes() == clone.readableBytes() + 16);
        
        ByteBuffer output = ciphertext.internalNioBuffer(ciphertext.writerIndex(), ciphertext.writableBytes());
        ByteBuffer input = output.duplicate();
        ((Buffer) input).limit(output.limit() - 16);
        // The counter advances even if encrypt throws.
        byte[] iv = nextEncryptCounter();
        int oldPos = output.position();
        cipher.encrypt(output, input, iv);
        int len = output.position() - oldPos;
        ciphertext.writerIndex(ciphertext.writerIndex() + len);
        Verify.verify(!ciphertext.isWritable());
    }
    
    public int getTagSize() {
        return 16;
    }
    
    public void decryptBuffer(SegmentBuffer output, SegmentBuffer input)
    {
        int inputSize = input.readableBytes();
        Preconditions.checkArgument(inputSize == output.writableBytes());
        Preconditions.checkArgument(output.nioBufferCount() == 1);
        ByteBuffer rawOutput = output.internalNioBuffer(output.writerIndex(), output.writableBytes());
        Preconditions.checkArgument(input.nioBufferCount() == 1);
        ByteBuffer inputBuffer = input.nioBuffer(input.readerIndex(), inputSize);
        byte[] iv = nextDecryptCounter();
        int oldPos = rawOutput.position();
        cipher.decrypt(rawOutput, inputBuffer, iv);
        int len = rawOutput.position() - oldPos;
        output.writerIndex(output.writerIndex() + len);
        input.readerIndex(input.readerIndex() + inputSize);
        // Exactly the 16-byte tag size must remain writable. For example, an inputSize of 100
        // needs len 84.
        Verify.verify(output.writableBytes() == 16);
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
