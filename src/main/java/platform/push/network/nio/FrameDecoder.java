/*
 * Collects socket reads in pending and splits them into whole frames, using the body length at
 * byte offset 1 of each header. Each complete frame is copied into its own buffer in
 * decodedBuffers, which the caller reads and then clears. Leftover bytes stay in pending for the
 * next read.
 */
package platform.push.network.nio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import platform.push.network.data.Header;

/**
 * 把读到的字节拆成帧（帧头 + 包体）。半帧留到下次，一次读到的多帧逐个拆出。
 */
public class FrameDecoder {
    private static final int MAX_BODY_LENGTH = 1024 * 1024;

    /** 未拆完的字节，处于写模式 */
    private ByteBuffer pending = ByteBuffer.allocate(2048);
    private final List<ByteBuffer> decodedBuffers = new ArrayList<>();

    /**
     * in 是刚写满的 buffer（position 在末尾），这里先 flip 再读。
     *
     * @return 拆出了至少一帧
     */
    public boolean decode(ByteBuffer in) throws IOException {
        in.flip();
        // Grows pending to exactly the bytes it holds plus the new ones.
        if (pending.remaining() < in.remaining()) {
            ByteBuffer bigger = ByteBuffer.allocate(pending.position() + in.remaining());
            pending.flip();
            bigger.put(pending);
            pending = bigger;
        }
        pending.put(in);
        pending.flip();
        while (pending.remaining() >= Header.HEADER_LENGTH) {
            // The absolute read peeks at the length without moving position, so a half frame is
            // left intact.
            int bodyLength = pending.getInt(pending.position() + Header.LENGTH_OFFSET);
            if (bodyLength < 0 || bodyLength > MAX_BODY_LENGTH) {
                // A length outside 0 to 1 MiB discards every buffered byte before throwing.
                pending.clear();
                throw new IOException("bad frame length " + bodyLength);
            }
            // For example, a 100-byte body is taken only once 109 bytes are buffered.
            int frameLength = Header.HEADER_LENGTH + bodyLength;
            if (pending.remaining() < frameLength) {
                break;
            }
            byte[] frame = new byte[frameLength];
            pending.get(frame);
            decodedBuffers.add(ByteBuffer.wrap(frame));
        }
        // compact moves unread bytes to the front and returns pending to write mode for the next
        // call.
        pending.compact();
        // This is also true when frames from an earlier call were never cleared.
        return !decodedBuffers.isEmpty();
    }

    public List<ByteBuffer> getDecodedBuffers() {
        return decodedBuffers;
    }

    public void clearDecodedBuffers() {
        decodedBuffers.clear();
    }
}
