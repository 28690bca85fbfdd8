/*
 * Routes server messages that no pending request claimed. A NotifyMessageRequest payload is
 * decoded by its channel type into a RollNewsMessage or a PushMessage and posted on EventBus as a
 * MsgEvent carrying the sequence number. A ReConnectRequest makes the connection and heartbeat
 * managers treat the link as closed. Any other message type is ignored.
 */
package platform.push.network;

import com.squareup.wire.Message;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okio.ByteString;

import platform.push.event.MsgEvent;
import platform.push.protobuf.im.common.ChannelType;
import platform.push.protobuf.im.common.PushMessage;
import platform.push.protobuf.im.common.RollNewsMessage;
import platform.push.protobuf.im.connect.NotifyMessageRequest;
import platform.push.protobuf.im.connect.ReConnectRequest;
import platform.push.util.Logger;

/**
 * 消息分发
 */
public class PacketDispatcher {
	private static Logger logger = Logger.getLogger(PacketDispatcher.class);

	/**
	 * 对主动推送的消息分类
	 *
	 * @param seqNo 序号
	 * @param msg 消息体
	 */
	public static void packetDispatch(long seqNo, Message msg) {
		if (msg instanceof NotifyMessageRequest) {
			NotifyMessageRequest message = (NotifyMessageRequest) msg;
			ChannelType type = message.msg.channel_type;
			logger.d("package#packetDispatch msg type is %s", type);
			// A notification without a channel type is dropped and no event is posted.
			if (type == null) {
				return;
			}
			switch (type) {
				case ROLL_NEWS:
					ByteString content = message.msg.data;
					RollNewsMessage rollNewsMessage = null;
					// If decoding fails the event is still posted with msg left null, so
					// subscribers must check it.
					try {
						rollNewsMessage = RollNewsMessage.ADAPTER.decode(content);
					} catch (IOException e) {
						logger.e("packetDispatch# parse RollNewsMessage failed");
					}
					MsgEvent currencyEvent = new MsgEvent();
					currencyEvent.messageId=seqNo;
					currencyEvent.type=type;
					currencyEvent.msg=rollNewsMessage;
					EventBus.getDefault().post(currencyEvent);
					break;
				case PUSH:
				// PUSH and SILENT_PUSH share one decoder; the type stored in the event lets
				// subscribers tell them apart.
				case SILENT_PUSH:
					parsePushMessage(seqNo,message,type);
					break;
				default:
					logger.e("packetDispatch# get wrong channel type:%d", type.getValue());
					break;
			}
		} else if (msg instanceof ReConnectRequest) {
			// Handled like a server disconnect: the socket is closed, MSG_SERVER_DISCONNECTED is
			// posted and the heartbeat manager is told; nothing here reconnects.
			IMSocketManager.instance().onMsgServerDisconn();
			IMHeartBeatManager.instance().onMsgServerDisconn();
		}
	}

	private static void parsePushMessage(long seqNo, NotifyMessageRequest message, ChannelType type) {
		logger.v("parsePushMessage msgId "+seqNo);
		ByteString content = message.msg.data;
		PushMessage pushMsg = null;
		try {
			// On failure the event below still goes out, with msg null.
			pushMsg = PushMessage.ADAPTER.decode(content);
		} catch (IOException e) {
			logger.e("packetDispatch# parse PushMessage failed");
		}
		MsgEvent currencyEvent = new MsgEvent();
		currencyEvent.messageId=seqNo;
		currencyEvent.type=type;
		currencyEvent.msg=pushMsg;
		EventBus.getDefault().post(currencyEvent);
	}


}
