/*
 * A Wire protobuf message with no declared fields, so all it carries is its unknown fields. The
 * adapter reads every tag into a Builder as an unknown field and writes those raw bytes back out.
 * equals and hashCode compare only those bytes, so two instances are equal exactly when their
 * unknown fields match.
 */
package platform.push.protobuf.im.connect;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Sent by the server to ask the client to drop the link. It has no fields.
 */
public final class ReConnectRequest extends Message<ReConnectRequest, ReConnectRequest.Builder> {
  /**
   * Used by the constructors, the encoder and the decoder; it is built when the class loads,
   * before any instance exists.
   */
  public static final ProtoAdapter<ReConnectRequest> ADAPTER = new ProtoAdapter_ReConnectRequest();

  private static final long serialVersionUID = 0L;

  public ReConnectRequest() {
    this(ByteString.EMPTY);
  }

  public ReConnectRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReConnectRequest)) return false;
    return unknownFields().equals(((ReConnectRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replace puts the name at index 0 and the result is
    // ReConnectRequest{} with nothing between the braces.
    return builder.replace(0, 2, "ReConnectRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ReConnectRequest extends ProtoAdapter<ReConnectRequest> {
    ProtoAdapter_ReConnectRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReConnectRequest.class);
    }

    @Override
    public int encodedSize(ReConnectRequest value) {
      // Must agree with encode, which writes exactly these bytes; an enclosing message takes its
      // length prefix from this size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReConnectRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReConnectRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every tag falls to default, so none is
      // dropped and fields from a larger schema survive a decode and re-encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public ReConnectRequest redact(ReConnectRequest value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redacting leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ReConnectRequest, Builder> {
    public Builder() {
    }

    @Override
    public ReConnectRequest build() {
      return new ReConnectRequest(super.buildUnknownFields());
    }
  }
}
