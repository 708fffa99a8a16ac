/*
 * Tests StreamingGcm with two peers made from one 16-byte key, one built with the flag true and
 * one with false. One peer seals each segment into netty buffers wrapped in SegmentBuffer, and the
 * other opens it, with the peers taking turns. The tests cover round trips in both directions and
 * output buffers that are partly read. They also check that altered, out-of-turn and same-side
 * segments are rejected, and they pin the key-size and counter-overflow rules.
 */
package app.names;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.core.shaded.lib.io.net.buffer.SegmentBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.AEADBadTagException;

import org.junit.Test;

public class StreamingGcmTest {
    private final byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private final StreamingGcm alice = new StreamingGcm(key, true);
    private final StreamingGcm bob = new StreamingGcm(key, false);

    /** Seals the text on the sender: encryptSegment appends it and its 16-byte tag. */
    private static byte[] seal(StreamingGcm sender, String text) throws Exception {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        // Both capacity and max capacity are exactly text plus tag, so the sealed segment must fit
        // without the buffer growing.
        ByteBuf out = Unpooled.buffer(plain.length + 16, plain.length + 16);
        sender.encryptSegment(new SegmentBuffer(out), List.of(new SegmentBuffer(Unpooled.wrappedBuffer(plain))));
        return Arrays.copyOf(out.array(), out.writerIndex());
    }

    /** Opens a sealed segment on the receiver: decryptSegment writes the text into out. */
    private static String open(StreamingGcm receiver, ByteBuf out, byte[] sealed) {
        // This makes room for the whole sealed segment, tag included. Only the text is written, so
        // 16 bytes stay writable: for "ab", 18 bytes are added and 2 are written.
        out.capacity(out.writerIndex() + sealed.length);
        int start = out.writerIndex();
        receiver.decryptSegment(new SegmentBuffer(out), new SegmentBuffer(Unpooled.wrappedBuffer(sealed)), List.of());
        assertEquals(16, out.writableBytes());
        return out.toString(start, out.writerIndex() - start, StandardCharsets.UTF_8);
    }

    @Test
    public void segmentsTravelBothWaysInTurn() throws Exception {
        for (String text : List.of("one", "two", "three")) {
            assertEquals(text, open(bob, Unpooled.buffer(0), seal(alice, text)));
            assertEquals("re " + text, open(alice, Unpooled.buffer(0), seal(bob, "re " + text)));
        }
        byte[] first = seal(alice, "same");
        byte[] second = seal(alice, "same");
        assertEquals(false, Arrays.equals(first, second));
    }

    @Test
    public void segmentsOpenIntoABufferAlreadyPartlyRead() throws Exception {
        ByteBuf out = Unpooled.buffer(0);
        assertEquals("ab", open(bob, out, seal(alice, "ab")));
        // After "ab" is marked read, the next open appends at writer index 2, so the text is read
        // from start rather than from the reader index.
        out.readerIndex(2);
        assertEquals("cd", open(bob, out, seal(alice, "cd")));
    }

    @Test
    public void alteredOrOutOfTurnSegmentsFail() throws Exception {
        byte[] altered = seal(alice, "hello");
        altered[0] ^= 1;
        assertThrows(AEADBadTagException.class, () -> open(bob, Unpooled.buffer(0), altered));

        byte[] second = seal(alice, "second");
        byte[] third = seal(alice, "third");
        // Segments opened out of turn fail: third is tried before second, and then second fails as
        // well.
        assertThrows(AEADBadTagException.class, () -> open(bob, Unpooled.buffer(0), third));
        assertThrows(AEADBadTagException.class, () -> open(bob, Unpooled.buffer(0), second));
        // A peer never opens its own segments: the two directions use different IVs.
        StreamingGcm carol = new StreamingGcm(key, true);
        assertThrows(AEADBadTagException.class, () -> open(carol, Unpooled.buffer(0), seal(new StreamingGcm(key, true), "x")));
    }

    @Test
    public void wrongKeySizeAndCounterOverflowThrow() {
        assertThrows(IllegalArgumentException.class, () -> new StreamingGcm(new byte[8], true));
        byte[] counter = new byte[12];
        // Byte 0 is least significant. With bytes 0 to 7 all 0xFF, the increment would carry past
        // byte 7, and that throws even though byte 11 holds 5. The counter must be left unchanged.
        Arrays.fill(counter, 0, 8, (byte) 0xFF);
        counter[11] = 5;
        byte[] saved = counter.clone();
        assertThrows(GeneralSecurityException.class, () -> StreamingGcm.incrementCounter(counter, new byte[12]));
        assertArrayEquals(saved, counter);
        // 0xFF + 1 wraps byte 0 to 0 and carries into byte 1, turning 1 into 2.
        byte[] carry = {(byte) 0xFF, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        StreamingGcm.incrementCounter(carry, new byte[12]);
        assertArrayEquals(new byte[] {0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, carry);
    }
}
