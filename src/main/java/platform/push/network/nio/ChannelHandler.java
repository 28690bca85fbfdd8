/*
 * Callbacks for the socket thread: connect, disconnect, each complete frame, and errors. Every
 * method may throw, which leaves the handling to whoever calls it.
 */
package platform.push.network.nio;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * SocketThread 的回调：连接建立、断开、收到一帧、出错
 */
public abstract class ChannelHandler {

    public abstract void channelConnected() throws Exception;

    public abstract void channelDisconnected() throws Exception;

    /**
     * data 是一个完整的帧（帧头 + 包体），position 在帧头处
     */
    public abstract void messageReceived(ByteBuffer data) throws Exception;

    public abstract void exceptionCaught(SocketChannel socketChannel, Throwable cause) throws Exception;
}
