/*
 * Wraps one ChannelMessage at tag 1. ChannelMessage in turn pairs a ChannelType enum at tag 1 with
 * opaque bytes at tag 2. The outer adapter hands the nested field to ChannelMessage.ADAPTER, which
 * writes it as a length-delimited submessage whose length comes from ChannelMessage's encodedSize.
 * The data bytes are stored and written back as they are, with no parsing by channel_type. Unknown
 * fields are preserved at both levels on decode. Redacting the outer message also redacts the
 * nested one.
 */
package platform.push.protobuf.im.connect;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import platform.push.protobuf.im.common.ChannelType;

/**
 * Pushed by the server; the client answers with NotifyMessageResponse.
 */
public final class NotifyMessageRequest extends Message<NotifyMessageRequest, NotifyMessageRequest.Builder> {
  public static final ProtoAdapter<NotifyMessageRequest> ADAPTER = new ProtoAdapter_NotifyMessageRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "platform.push.protobuf.im.connect.NotifyMessageRequest$ChannelMessage#ADAPTER"
  )
  public final ChannelMessage msg;

  public NotifyMessageRequest(ChannelMessage msg) {
    this(msg, ByteString.EMPTY);
  }

  public NotifyMessageRequest(ChannelMessage msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg = msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg = msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotifyMessageRequest)) return false;
    NotifyMessageRequest o = (NotifyMessageRequest) other;
    // Internal.equals delegates to ChannelMessage.equals. So two requests match only if channel
    // type, data bytes and the unknown bytes at both levels all match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested message's own toString is embedded, e.g.
    // "NotifyMessageRequest{msg=ChannelMessage{channel_type=ROLL_NEWS}}" when data is null.
    if (msg != null) builder.append(", msg=").append(msg);
    return builder.replace(0, 2, "NotifyMessageRequest{").append('}').toString();
  }

  /**
   * One pushed item: data is the encoded message of the channel, e.g. a PushMessage.
   */
  public static final class ChannelMessage extends Message<ChannelMessage, ChannelMessage.Builder> {
    public static final ProtoAdapter<ChannelMessage> ADAPTER = new ProtoAdapter_ChannelMessage();

    private static final long serialVersionUID = 0L;

    /**
     * Neither default is applied on decode: an absent channel_type stays null, and absent data
     * stays null rather than becoming ByteString.EMPTY.
     */
    public static final ChannelType DEFAULT_CHANNEL_TYPE = ChannelType.ROLL_NEWS;

    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @WireField(
        tag = 1,
        adapter = "platform.push.protobuf.im.common.ChannelType#ADAPTER"
    )
    public final ChannelType channel_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString data;

    public ChannelMessage(ChannelType channel_type, ByteString data) {
      this(channel_type, data, ByteString.EMPTY);
    }

    public ChannelMessage(ChannelType channel_type, ByteString data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.channel_type = channel_type;
      this.data = data;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.channel_type = channel_type;
      builder.data = data;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ChannelMessage)) return false;
      ChannelMessage o = (ChannelMessage) other;
      // channel_type compares by enum identity and data by byte content, after the unknown bytes.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(channel_type, o.channel_type)
          && Internal.equals(data, o.data);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (channel_type != null ? channel_type.hashCode() : 0);
        result = result * 37 + (data != null ? data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (channel_type != null) builder.append(", channel_type=").append(channel_type);
      if (data != null) builder.append(", data=").append(data);
      return builder.replace(0, 2, "ChannelMessage{").append('}').toString();
    }

    private static final class ProtoAdapter_ChannelMessage extends ProtoAdapter<ChannelMessage> {
      ProtoAdapter_ChannelMessage() {
        super(FieldEncoding.LENGTH_DELIMITED, ChannelMessage.class);
      }

      @Override
      public int encodedSize(ChannelMessage value) {
        // Tag 2 uses a one-byte key, so 3 bytes of data cost 1 + 1 + 3 = 5. With channel_type
        // null, the whole ChannelMessage then measures 5.
        return (value.channel_type != null ? ChannelType.ADAPTER.encodedSizeWithTag(1, value.channel_type) : 0)
            + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ChannelMessage value) throws IOException {
        if (value.channel_type != null) ChannelType.ADAPTER.encodeWithTag(writer, 1, value.channel_type);
        // Non-null but empty data is still written, as a key byte and a zero length.
        if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ChannelMessage decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.channel_type(ChannelType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unknown enum value is kept as an unknown field.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              // The break keeps an unmapped channel type number from falling into default, where a
              // second value would be read.
              break;
            }
            // The payload is taken as raw bytes; nothing here checks it against channel_type.
            case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ChannelMessage redact(ChannelMessage value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<ChannelMessage, Builder> {
      public ChannelType channel_type;

      public ByteString data;

      public Builder() {
      }

      public Builder channel_type(ChannelType channel_type) {
        this.channel_type = channel_type;
        return this;
      }

      public Builder data(ByteString data) {
        this.data = data;
        return this;
      }

      @Override
      public ChannelMessage build() {
        return new ChannelMessage(channel_type, data, super.buildUnknownFields());
      }
    }
  }

  private static final class ProtoAdapter_NotifyMessageRequest extends ProtoAdapter<NotifyMessageRequest> {
    ProtoAdapter_NotifyMessageRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, NotifyMessageRequest.class);
    }

    @Override
    public int encodedSize(NotifyMessageRequest value) {
      // A nested message costs a key byte, the varint of its size, and its size. Continuing the
      // 5-byte ChannelMessage example, msg adds 1 + 1 + 5 = 7.
      return (value.msg != null ? ChannelMessage.ADAPTER.encodedSizeWithTag(1, value.msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotifyMessageRequest value) throws IOException {
      // The length written before the nested body comes from ChannelMessage's encodedSize, so that
      // method and its encode must agree byte for byte, or everything after msg is misread.
      if (value.msg != null) ChannelMessage.ADAPTER.encodeWithTag(writer, 1, value.msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotifyMessageRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested decode calls beginMessage and endMessage on the same reader, which limits
          // it to its own length prefix before this loop resumes.
          case 1: builder.msg(ChannelMessage.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public NotifyMessageRequest redact(NotifyMessageRequest value) {
      Builder builder = value.newBuilder();
      // Unlike the other redact methods shown, this one recurses, so the nested ChannelMessage
      // also loses its unknown bytes; channel_type and data are kept.
      if (builder.msg != null) builder.msg = ChannelMessage.ADAPTER.redact(builder.msg);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<NotifyMessageRequest, Builder> {
    public ChannelMessage msg;

    public Builder() {
    }

    public Builder msg(ChannelMessage msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public NotifyMessageRequest build() {
      // msg is stored as given, so a null msg yields a request that encodes only its unknown
      // bytes.
      return new NotifyMessageRequest(msg, super.buildUnknownFields());
    }
  }
}
