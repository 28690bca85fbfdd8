/*
 * Wire protobuf message with four optional fields: title, content, a nested Extra and
 * additional_info. Extra itself holds jump. Each class has a ProtoAdapter that sizes and encodes
 * the fields that are present in tag order, decodes by tag while keeping unknown tags as
 * unknownFields, and redacts by dropping unknown fields. A Builder collects fields for build, and
 * newBuilder copies a message back into one.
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
 * Body of a PUSH or SILENT_PUSH channel message. additional_info is a JSON string.
 */
public final class PushMessage extends Message<PushMessage, PushMessage.Builder> {
  /**
   * Shared adapter, handed to the Message constructor, which serialises through it.
   */
  public static final ProtoAdapter<PushMessage> ADAPTER = new ProtoAdapter_PushMessage();

  /**
   * A fixed value keeps Java serialisation of the class stable.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Default values for reference only. Decoding leaves an absent field null rather than filling
   * these in.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_ADDITIONAL_INFO = "";

  /**
   * Tag 1, a length-delimited UTF-8 string. Null means not present and is not encoded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * Tag 3 goes through Extra's own adapter, named as a string that Wire resolves by reflection.
   */
  @WireField(
      tag = 3,
      adapter = "platform.push.protobuf.im.common.PushMessage$Extra#ADAPTER"
  )
  public final Extra extra;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String additional_info;

  /**
   * Convenience constructor for messages with no unknown fields.
   */
  public PushMessage(String title, String content, Extra extra, String additional_info) {
    this(title, content, extra, additional_info, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given. Any of them may be null, meaning absent.
   */
  public PushMessage(String title, String content, Extra extra, String additional_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.content = content;
    this.extra = extra;
    this.additional_info = additional_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.content = content;
    builder.extra = extra;
    builder.additional_info = additional_info;
    // Copying unknownFields keeps unrecognised tags when the message is rebuilt and encoded again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushMessage)) return false;
    PushMessage o = (PushMessage) other;
    // Unknown fields take part in equality, so messages with equal known fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(content, o.content)
        && Internal.equals(extra, o.extra)
        && Internal.equals(additional_info, o.additional_info);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field of the Message base, where 0 means not yet computed. A hash whose
    // true value is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before each field makes position matter: swapping the title and content
      // values changes the hash.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (additional_info != null ? additional_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (content != null) builder.append(", content=").append(content);
    if (extra != null) builder.append(", extra=").append(extra);
    if (additional_info != null) builder.append(", additional_info=").append(additional_info);
    // Each part starts with ", ", and replacing the first two characters puts the class name in
    // their place. Title "a" alone turns ", title=a" into "PushMessage{title=a}". With no fields
    // the builder is empty, replace just inserts, and the result is "PushMessage{}".
    return builder.replace(0, 2, "PushMessage{").append('}').toString();
  }

  /**
   * Extra data of a push; jump is the link the notification opens.
   */
  public static final class Extra extends Message<Extra, Extra.Builder> {
    /**
     * Adapter that PushMessage's adapter uses for tag 3 and that Extra's constructor passes to the
     * Message base.
     */
    public static final ProtoAdapter<Extra> ADAPTER = new ProtoAdapter_Extra();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_JUMP = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String jump;

    /**
     * Convenience constructor for an Extra with no unknown fields.
     */
    public Extra(String jump) {
      this(jump, ByteString.EMPTY);
    }

    public Extra(String jump, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.jump = jump;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.jump = jump;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Extra)) return false;
      Extra o = (Extra) other;
      // Unknown fields count for equality here too.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(jump, o.jump);
    }

    @Override
    public int hashCode() {
      // Cached the same way as PushMessage.hashCode, with 0 meaning not computed.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (jump != null ? jump.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (jump != null) builder.append(", jump=").append(jump);
      // Same prefix-replacement trick: without jump the result is "Extra{}".
      return builder.replace(0, 2, "Extra{").append('}').toString();
    }

    private static final class ProtoAdapter_Extra extends ProtoAdapter<Extra> {
      ProtoAdapter_Extra() {
        // LENGTH_DELIMITED because Extra is embedded in PushMessage as a nested, length-prefixed
        // message.
        super(FieldEncoding.LENGTH_DELIMITED, Extra.class);
      }

      @Override
      public int encodedSize(Extra value) {
        // Counts the tag, length prefix and bytes of jump plus the raw unknown bytes. encode must
        // write exactly this many bytes.
        return (value.jump != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.jump) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Extra value) throws IOException {
        if (value.jump != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jump);
        // Unknown fields are written back verbatim after the known one.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Extra decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessage bound the nested message, so reading stops at its end and
        // not at the end of the outer buffer.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message is used up.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A tag seen twice keeps its last value.
            case 1: builder.jump(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // Unknown tags are read with the adapter for their wire encoding and kept, so
              // encoding again preserves them.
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
      public Extra redact(Extra value) {
        Builder builder = value.newBuilder();
        // Redaction only clears unknown fields, because jump is not marked as redacted.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Extra, Builder> {
      /**
       * A public field lets newBuilder set the value directly.
       */
      public String jump;

      public Builder() {
      }

      public Builder jump(String jump) {
        this.jump = jump;
        return this;
      }

      @Override
      public Extra build() {
        // buildUnknownFields gathers every field added through addUnknownField.
        return new Extra(jump, super.buildUnknownFields());
      }
    }
  }

  private static final class ProtoAdapter_PushMessage extends ProtoAdapter<PushMessage> {
    ProtoAdapter_PushMessage() {
      // LENGTH_DELIMITED is the wire encoding used when a PushMessage is embedded in another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, PushMessage.class);
    }

    @Override
    public int encodedSize(PushMessage value) {
      // A null field adds 0 bytes, matching encode, which skips it.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
          + (value.extra != null ? Extra.ADAPTER.encodedSizeWithTag(3, value.extra) : 0)
          + (value.additional_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.additional_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushMessage value) throws IOException {
      // Fields are written in tag order 1 to 4, and only those that are non-null.
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      // Extra is written with tag 3 and a length prefix taken from its own encodedSize.
      if (value.extra != null) Extra.ADAPTER.encodeWithTag(writer, 3, value.extra);
      if (value.additional_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.additional_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1, at the end of this message's bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the last value wins.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 replaces the earlier Extra instead of merging with it.
          case 3: builder.extra(Extra.ADAPTER.decode(reader)); break;
          case 4: builder.additional_info(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are decoded raw and kept as unknown fields rather than dropped.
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
    public PushMessage redact(PushMessage value) {
      Builder builder = value.newBuilder();
      // The nested Extra is redacted too, so its unknown fields are dropped as well.
      if (builder.extra != null) builder.extra = Extra.ADAPTER.redact(builder.extra);
      // Unknown fields are cleared because their contents cannot be inspected for sensitive data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PushMessage, Builder> {
    /**
     * Public fields let newBuilder and redact assign values directly.
     */
    public String title;

    public String content;

    public Extra extra;

    public String additional_info;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder extra(Extra extra) {
      this.extra = extra;
      return this;
    }

    public Builder additional_info(String additional_info) {
      this.additional_info = additional_info;
      return this;
    }

    @Override
    public PushMessage build() {
      // Unset fields stay null in the built message, and the unknown fields gathered while
      // decoding are attached.
      return new PushMessage(title, content, extra, additional_info, super.buildUnknownFields());
    }
  }
}
