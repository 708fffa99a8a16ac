package app.core.shaded.lib.io.net.buffer;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;

/**
 * Stand-in for the shaded segment buffer: a thin wrapper that hands each call StreamingGcm makes
 * on to a netty ByteBuf. Make one over any ByteBuf, for example Unpooled.buffer(n, n).
 */
public final class SegmentBuffer {
    private final ByteBuf buf;

    public SegmentBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public SegmentBuffer slice(int index, int length) {
        return new SegmentBuffer(buf.slice(index, length));
    }

    public int readerIndex() {
        return buf.readerIndex();
    }

    public void readerIndex(int readerIndex) {
        buf.readerIndex(readerIndex);
    }

    public int writerIndex() {
        return buf.writerIndex();
    }

    public void writerIndex(int writerIndex) {
        buf.writerIndex(writerIndex);
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    public int writableBytes() {
        return buf.writableBytes();
    }

    public boolean isWritable() {
        return buf.isWritable();
    }

    /** Copies the readable bytes of src after this buffer's writer index; src's reader index moves past them. */
    public void writeBytes(SegmentBuffer src) {
        buf.writeBytes(src.buf);
    }

    public int nioBufferCount() {
        return buf.nioBufferCount();
    }

    public ByteBuffer nioBuffer(int index, int length) {
        return buf.nioBuffer(index, length);
    }

    public ByteBuffer internalNioBuffer(int index, int length) {
        return buf.internalNioBuffer(index, length);
    }
}
