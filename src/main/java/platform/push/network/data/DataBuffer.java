/*
 * Wraps a ByteBuffer for building frames. The write methods grow the backing buffer when space
 * runs out, flip switches to reading, and the read methods consume from the current position.
 * Growing replaces the backing buffer, so getOrignalBuffer can return a different object after a
 * write.
 */
package platform.push.network.data;

import java.nio.ByteBuffer;

/**
 * ByteBuffer 的包装，写满时自动扩容。先写，flip 后再读。
 */
public class DataBuffer {
    private ByteBuffer buffer;

    public DataBuffer() {
        this(256);
    }

    public DataBuffer(int capacity) {
        buffer = ByteBuffer.allocate(capacity);
    }

    /**
     * 直接包装，读写都作用在传入的 buffer 上
     */
    public DataBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getOrignalBuffer() {
        return buffer;
    }

    public void flip() {
        buffer.flip();
    }

    public int readableBytes() {
        return buffer.remaining();
    }

    public void writeByte(int value) {
        ensureWritable(1);
        buffer.put((byte) value);
    }

    public void writeInt(int value) {
        ensureWritable(4);
        buffer.putInt(value);
    }

    public void writeBytes(byte[] bytes) {
        ensureWritable(bytes.length);
        buffer.put(bytes);
    }

    /**
     * 写入另一个 buffer 中尚未读取的全部字节
     */
    public void writeDataBuffer(DataBuffer other) {
        // put drains src, which leaves the other buffer's position at its limit.
        ByteBuffer src = other.getOrignalBuffer();
        ensureWritable(src.remaining());
        buffer.put(src);
    }

    public byte readByte() {
        return buffer.get();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        // Throws BufferUnderflowException when fewer than length bytes remain.
        buffer.get(bytes);
        return bytes;
    }

    private void ensureWritable(int length) {
        if (buffer.remaining() >= length) {
            return;
        }
        // Takes double the capacity or exactly enough room, whichever is larger. A full 9-byte
        // buffer that is asked for 4 more bytes grows to max(18, 13) = 18.
        ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + length));
        // flip limits the copy to the bytes written so far, and the new buffer carries on writing
        // after them.
        buffer.flip();
        bigger.put(buffer);
        buffer = bigger;
    }
}
