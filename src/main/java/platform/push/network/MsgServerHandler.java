/*
 * Bridges the NIO channel callbacks of the message-server connection to the singletons: connect
 * and disconnect go to IMSocketManager, disconnect also to IMHeartBeatManager, received buffers go
 * to packetDispatch, and errors are sorted by whether the channel had connected.
 */
package platform.push.network;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import platform.push.network.nio.ChannelHandler;
import platform.push.util.Logger;

/**
 * msgServer的消息处理handler
 */
public class MsgServerHandler extends ChannelHandler {
	private Logger logger = Logger.getLogger(MsgServerHandler.class);

	@Override
	public void channelConnected() throws Exception {
		logger.d("channel#channelConnected");
		IMSocketManager.instance().onMsgServerConnected();
	}

	@Override
	public void channelDisconnected() throws Exception {
		logger.d("channel#channelDisconnected");
		IMSocketManager.instance().onMsgServerDisconn();

		// 链接断开的时候，要取消心跳的计数
		IMHeartBeatManager.instance().onMsgServerDisconn();
	}

	@Override
	public void messageReceived(ByteBuffer data) throws Exception {
		logger.d("channel#messageReceived");
		// A null buffer is ignored rather than dispatched.
		if (data!=null){
			IMSocketManager.instance().packetDispatch(data);
		}
	}

	@Override
	public void exceptionCaught(SocketChannel socketChannel, Throwable cause) throws Exception {
		logger.e("exceptionCaught "+ cause.getMessage());
		// A channel that was connected counts as a lost link, which also closes the socket thread;
		// otherwise the connect attempt itself failed and only the failure event is posted.
		if (socketChannel != null && socketChannel.isConnected()){
			IMSocketManager.instance().onMsgServerLost();
		}else {
			IMSocketManager.instance().onConnectMsgServerFail();
		}
		logger.e("channel#[网络异常了]exceptionCaught:%s",cause.toString());
		cause.printStackTrace();
	}

}
