/*
 * Maps between Wire messages and their string names. getProtoName strips the package prefix from
 * the class name. getProtoLite looks a name up in a fixed table of adapters and decodes the
 * content with the adapter it finds.
 */
package platform.push.network.data;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;
import platform.push.protobuf.im.connect.ConnectRequest;
import platform.push.protobuf.im.connect.ConnectResponse;
import platform.push.protobuf.im.connect.NotifyMessageRequest;
import platform.push.protobuf.im.connect.NotifyMessageResponse;
import platform.push.protobuf.im.connect.ReConnectRequest;

/**
 * Msg.name 与消息类型的对应，名字是 platform.push.protobuf 之后的类名，如 "im.connect.ConnectRequest"
 */
public class ProtoMapper {
    private static final String PACKAGE = "platform.push.protobuf.";
    /**
     * Only the five connect messages registered below can be decoded; any other name gives null.
     */
    private static final Map<String, ProtoAdapter<? extends Message>> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("im.connect.ConnectRequest", ConnectRequest.ADAPTER);
        ADAPTERS.put("im.connect.ConnectResponse", ConnectResponse.ADAPTER);
        ADAPTERS.put("im.connect.NotifyMessageRequest", NotifyMessageRequest.ADAPTER);
        ADAPTERS.put("im.connect.NotifyMessageResponse", NotifyMessageResponse.ADAPTER);
        ADAPTERS.put("im.connect.ReConnectRequest", ReConnectRequest.ADAPTER);
    }

    public static String getProtoName(Message message) {
        // The prefix is 23 characters long. ConnectRequest's full class name loses it and becomes
        // "im.connect.ConnectRequest", the matching table key.
        return message.getClass().getName().substring(PACKAGE.length());
    }

    /**
     * 名字未知或内容解不开时返回 null
     */
    public static Message getProtoLite(String name, ByteString content) {
        // A null name skips the map lookup and is treated like an unknown one.
        ProtoAdapter<? extends Message> adapter = name == null ? null : ADAPTERS.get(name);
        if (adapter == null || content == null) {
            return null;
        }
        try {
            return adapter.decode(content);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
