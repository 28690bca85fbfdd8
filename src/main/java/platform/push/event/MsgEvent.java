/*
 * Plain carrier for a pushed message: its id, its channel type and the decoded Wire message.
 */
package platform.push.event;

import com.squareup.wire.Message;

import platform.push.protobuf.im.common.ChannelType;

/**
 * 服务器主动推送的一条消息
 */
public class MsgEvent {
    public long messageId;
    public ChannelType type;
    public Message msg;
}
