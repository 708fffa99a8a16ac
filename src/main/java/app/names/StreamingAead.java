package app.names;

import app.core.shaded.lib.io.net.buffer.SegmentBuffer;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * A segment cipher between two peers: each segment one peer seals, the other opens in turn.
 */
interface StreamingAead {
    void decryptSegment(SegmentBuffer data, SegmentBuffer ciphertext, List<SegmentBuffer> precedingCiphertext);

    void encryptSegment(SegmentBuffer ciphertext, List<SegmentBuffer> plaintext) throws GeneralSecurityException;

    int getTagSize();

    void destroy();
}
