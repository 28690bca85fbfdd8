/*
 * Holds one optional string field at tag 1 and converts it to and from protobuf bytes with the
 * Wire library. Instances are immutable: newBuilder copies the field and the kept unknown bytes
 * into a mutable Builder, and build makes a new instance from it. ADAPTER handles sizing,
 * encoding, decoding and redacting. Decode also fills a Builder, so fields with other tags survive
 * a decode and re-encode round trip.
 */
package platform.push.protobuf.im.common;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Body of a ROLL_NEWS channel message.
 */
public final class RollNewsMessage extends Message<RollNewsMessage, RollNewsMessage.Builder> {
  public static final ProtoAdapter<RollNewsMessage> ADAPTER = new ProtoAdapter_RollNewsMessage();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class: a decoded message without tag 1 has a null title, not this
   * empty string.
   */
  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  public RollNewsMessage(String title) {
    this(title, ByteString.EMPTY);
  }

  public RollNewsMessage(String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RollNewsMessage)) return false;
    RollNewsMessage o = (RollNewsMessage) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message in which zero means "not computed yet", so a
    // result that really is zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    // Each present field appends a leading ", ", and replacing the first two characters turns it
    // into the opening. With a null title the builder is empty, replace clamps its end to length
    // 0, and the result is "RollNewsMessage{}".
    return builder.replace(0, 2, "RollNewsMessage{").append('}').toString();
  }

  private static final class ProtoAdapter_RollNewsMessage extends ProtoAdapter<RollNewsMessage> {
    ProtoAdapter_RollNewsMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, RollNewsMessage.class);
    }

    @Override
    public int encodedSize(RollNewsMessage value) {
      // Must count exactly the bytes encode writes. A null title adds nothing, while title "abc"
      // adds 5: one key byte, one length byte and three UTF-8 bytes.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RollNewsMessage value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RollNewsMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage needs the token that beginMessage returned. nextTag returns -1 once this
      // message's length-delimited body is used up.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RollNewsMessage redact(RollNewsMessage value) {
      // No field is marked redacted, so the only change is dropping the preserved unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RollNewsMessage, Builder> {
    public String title;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public RollNewsMessage build() {
      return new RollNewsMessage(title, super.buildUnknownFields());
    }
  }
}
