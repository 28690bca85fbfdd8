/*
 * Carries a single ErrCode enum at tag 1 and converts it to and from protobuf bytes with Wire. An
 * absent field encodes to nothing at all. A number the local ErrCode does not define is kept as an
 * unknown VARINT field rather than rejected, leaving err_code null. Builder and newBuilder move
 * values between this immutable message and a mutable form, and ADAPTER does the sizing, encoding,
 * decoding and redacting.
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

import platform.push.protobuf.im.ErrCode;

/**
 * Acknowledges a NotifyMessageRequest; it carries the request's mid.
 */
public final class NotifyMessageResponse extends Message<NotifyMessageResponse, NotifyMessageResponse.Builder> {
  public static final ProtoAdapter<NotifyMessageResponse> ADAPTER = new ProtoAdapter_NotifyMessageResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere: decode without tag 1 leaves err_code null rather than OK.
   */
  public static final ErrCode DEFAULT_ERR_CODE = ErrCode.OK;

  @WireField(
      tag = 1,
      adapter = "platform.push.protobuf.im.ErrCode#ADAPTER"
  )
  public final ErrCode err_code;

  public NotifyMessageResponse(ErrCode err_code) {
    this(err_code, ByteString.EMPTY);
  }

  public NotifyMessageResponse(ErrCode err_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err_code = err_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.err_code = err_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotifyMessageResponse)) return false;
    NotifyMessageResponse o = (NotifyMessageResponse) other;
    // Unknown bytes count, so a response holding an unmapped code differs from one that holds
    // nothing, although both have a null err_code.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_code, o.err_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (err_code != null ? err_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (err_code != null) builder.append(", err_code=").append(err_code);
    return builder.replace(0, 2, "NotifyMessageResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_NotifyMessageResponse extends ProtoAdapter<NotifyMessageResponse> {
    ProtoAdapter_NotifyMessageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, NotifyMessageResponse.class);
    }

    @Override
    public int encodedSize(NotifyMessageResponse value) {
      // Zero bytes when err_code is null and no unknown bytes are kept, in which case the response
      // encodes as an empty body.
      return (value.err_code != null ? ErrCode.ADAPTER.encodedSizeWithTag(1, value.err_code) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotifyMessageResponse value) throws IOException {
      // Known field first, then the raw unknown bytes, which may include an unmapped code kept
      // from an earlier decode.
      if (value.err_code != null) ErrCode.ADAPTER.encodeWithTag(writer, 1, value.err_code);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotifyMessageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.err_code(ErrCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown enum value is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            // Without this break, control would fall into default and read another value off the
            // reader for the same tag.
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be returned here to close this message's scope on the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public NotifyMessageResponse redact(NotifyMessageResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes also discards any unmapped code, so a redacted copy can differ
      // from the original in equals.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<NotifyMessageResponse, Builder> {
    public ErrCode err_code;

    public Builder() {
    }

    public Builder err_code(ErrCode err_code) {
      this.err_code = err_code;
      return this;
    }

    @Override
    public NotifyMessageResponse build() {
      // buildUnknownFields packs the collected unknown fields into the ByteString the instance
      // keeps.
      return new NotifyMessageResponse(err_code, super.buildUnknownFields());
    }
  }
}
