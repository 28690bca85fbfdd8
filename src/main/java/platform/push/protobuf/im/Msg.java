/*
 * Immutable protobuf message on the Wire library with three optional fields: mid as uint64 tag 1,
 * name as string tag 2 and content as bytes tag 3. ADAPTER turns it into bytes and back. Tags it
 * does not know are kept as unknown fields and written again on encode. Instances come from the
 * constructors or from Builder, and newBuilder copies a message back into a Builder.
 */
package platform.push.protobuf.im;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Msg extends Message<Msg, Msg.Builder> {
  public static final ProtoAdapter<Msg> ADAPTER = new ProtoAdapter_Msg();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructor or by decode; a field absent on the wire
   * stays null.
   */
  public static final Long DEFAULT_MID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  /**
   * uint64 is held in a signed Long, so values above Long.MAX_VALUE read as negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long mid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString content;

  public Msg(Long mid, String name, ByteString content) {
    this(mid, name, content, ByteString.EMPTY);
  }

  public Msg(Long mid, String name, ByteString content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mid = mid;
    this.name = name;
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.mid = mid;
    builder.name = name;
    builder.content = content;
    // Keeps unknown fields so a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Msg)) return false;
    Msg o = (Msg) other;
    // Unknown fields count too, so messages with equal known fields but different unknown bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(mid, o.mid)
        && Internal.equals(name, o.name)
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field; 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (mid != null ? mid.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (mid != null) builder.append(", mid=").append(mid);
    if (name != null) builder.append(", name=").append(name);
    if (content != null) builder.append(", content=").append(content);
    // Each present field is written with a leading ", ", and the first two characters become
    // "Msg{". With only mid=5 this gives ", mid=5", which turns into "Msg{mid=5}"; with no fields
    // it gives "Msg{}".
    return builder.replace(0, 2, "Msg{").append('}').toString();
  }

  private static final class ProtoAdapter_Msg extends ProtoAdapter<Msg> {
    ProtoAdapter_Msg() {
      super(FieldEncoding.LENGTH_DELIMITED, Msg.class);
    }

    @Override
    public int encodedSize(Msg value) {
      // Must match exactly what encode writes: the tagged size of each non-null field plus the raw
      // unknown bytes.
      return (value.mid != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.mid) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Msg value) throws IOException {
      if (value.mid != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.mid);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.content != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.content);
      // Unknown fields are appended after the known ones in their raw encoded form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Msg decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the later value
      // overwrites the earlier one through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.mid(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and stored,
            // so it survives a decode and encode round trip.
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
    public Msg redact(Msg value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Msg, Builder> {
    public Long mid;

    public String name;

    public ByteString content;

    public Builder() {
    }

    public Builder mid(Long mid) {
      this.mid = mid;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    @Override
    public Msg build() {
      // No field is required, so a message may be built with any or all fields null.
      return new Msg(mid, name, content, super.buildUnknownFields());
    }
  }
}
