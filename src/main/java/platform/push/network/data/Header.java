/*
 * Encodes and decodes the 9-byte frame header. encode writes version, length and a zero reserved
 * int. decode reads the same three fields in that order and discards the reserved one.
 */
package platform.push.network.data;

/**
 * 帧头，共 9 字节：版本(1) + 包体长度(4) + 保留(4)，大端。包体是编码后的 Msg。
 */
public class Header {
    public static final int HEADER_LENGTH = 9;
    /** 长度字段在帧头中的偏移 */
    public static final int LENGTH_OFFSET = 1;

    public byte version;
    public int length;

    /**
     * The caller must set length to the body size first; encode does not compute it.
     */
    public DataBuffer encode() {
        DataBuffer buffer = new DataBuffer(HEADER_LENGTH);
        buffer.writeByte(version);
        buffer.writeInt(length);
        buffer.writeInt(0);
        return buffer;
    }

    public void decode(DataBuffer buffer) {
        version = buffer.readByte();
        length = buffer.readInt();
        buffer.readInt();
    }
}
