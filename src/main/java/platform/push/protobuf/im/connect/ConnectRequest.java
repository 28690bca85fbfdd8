/*
 * Holds three optional string fields, at tags 1 to 3, and converts them to and from protobuf bytes
 * with Wire. The adapter writes each non-null field in tag order, then any unknown bytes kept from
 * decoding. encodedSize applies the same null checks, so a length prefix written from it matches.
 * Decode fills a Builder one field at a time, and a repeated tag overwrites the earlier value.
 * build freezes the Builder into an immutable instance, and newBuilder goes the other way for
 * edits.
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

/**
 * Login request sent right after the socket connects.
 */
public final class ConnectRequest extends Message<ConnectRequest, ConnectRequest.Builder> {
  public static final ProtoAdapter<ConnectRequest> ADAPTER = new ProtoAdapter_ConnectRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of the three DEFAULT_ constants is used by the constructors, the builder or decode;
   * absent fields decode to null.
   */
  public static final String DEFAULT_CONN_ID = "";

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_SIGN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String conn_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sign;

  public ConnectRequest(String conn_id, String token, String sign) {
    this(conn_id, token, sign, ByteString.EMPTY);
  }

  public ConnectRequest(String conn_id, String token, String sign, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.conn_id = conn_id;
    this.token = token;
    this.sign = sign;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.conn_id = conn_id;
    builder.token = token;
    builder.sign = sign;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectRequest)) return false;
    ConnectRequest o = (ConnectRequest) other;
    // Unknown bytes take part in equality, so two requests with identical strings but different
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(conn_id, o.conn_id)
        && Internal.equals(token, o.token)
        && Internal.equals(sign, o.sign);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The unknown bytes are hashed first, then each field is folded in with a multiplier of 37,
      // with null contributing 0.
      result = unknownFields().hashCode();
      result = result * 37 + (conn_id != null ? conn_id.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (sign != null ? sign.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (conn_id != null) builder.append(", conn_id=").append(conn_id);
    if (token != null) builder.append(", token=").append(token);
    if (sign != null) builder.append(", sign=").append(sign);
    // Same leading-separator trick as the other messages: with only sign "s" set, the result is
    // "ConnectRequest{sign=s}".
    return builder.replace(0, 2, "ConnectRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ConnectRequest extends ProtoAdapter<ConnectRequest> {
    ProtoAdapter_ConnectRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectRequest.class);
    }

    @Override
    public int encodedSize(ConnectRequest value) {
      // Worked case: conn_id "ab", token null and sign "" give 4 + 0 + 2 = 6. A non-null empty
      // string still costs a key byte and a zero length byte.
      return (value.conn_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conn_id) : 0)
          + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.token) : 0)
          + (value.sign != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sign) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectRequest value) throws IOException {
      if (value.conn_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conn_id);
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      if (value.sign != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sign);
      // The unknown bytes already carry their own keys from decoding, so they are appended raw,
      // after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's nesting handle, not the token field, and it must be
      // passed to endMessage below.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.conn_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sign(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored in the
            // Builder, so it re-encodes unchanged.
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
    public ConnectRequest redact(ConnectRequest value) {
      // Only the unknown bytes are dropped; conn_id, token and sign are carried over as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ConnectRequest, Builder> {
    public String conn_id;

    public String token;

    public String sign;

    public Builder() {
    }

    public Builder conn_id(String conn_id) {
      this.conn_id = conn_id;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder sign(String sign) {
      this.sign = sign;
      return this;
    }

    @Override
    public ConnectRequest build() {
      // buildUnknownFields turns what addUnknownField and addUnknownFields collected into the
      // ByteString the instance keeps.
      return new ConnectRequest(conn_id, token, sign, super.buildUnknownFields());
    }
  }
}
