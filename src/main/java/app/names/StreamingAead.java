package app.names;

import app.core.shaded.lib.io.net.buffer.SegmentBuffer;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * A segment cipher between two peers: each segment one peer seals, the other opens in turn.
 */
interface StreamingAead {
    void encryptSegment(SegmentBuffer data, SegmentBuffer ciphertext, List<SegmentBuffer> associatedData);

    void decryptSegment(SegmentBuffer ciphertext, List<SegmentBuffer> associatedData) throws GeneralSecurityException;

    int getTagSize();

    void destroy();
}
