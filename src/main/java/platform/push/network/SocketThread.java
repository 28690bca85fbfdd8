/*
 * Runs one TCP connection per thread to the configured ip and port. It opens a non-blocking
 * SocketChannel, registers it with a selector for reads and completes the connect, then calls
 * channelConnected on the handler. Next it loops on select, reading ready bytes, passing them to a
 * FrameDecoder and handing each decoded frame to messageReceived. When the loop ends it calls
 * channelDisconnected, and any exception goes to exceptionCaught. close() may be called from
 * another thread: it closes the channel and wakes the selector so the blocked select returns.
 * sendRequest writes header plus body on the caller's thread.
 */
package platform.push.network;

import com.squareup.wire.Message;

import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

import platform.push.entity.LongLinkConfig;
import platform.push.network.data.DataBuffer;
import platform.push.network.data.Header;
import platform.push.network.nio.ChannelHandler;
import platform.push.network.nio.FrameDecoder;
import platform.push.util.Logger;

public class SocketThread extends Thread{
    private static Logger logger = Logger.getLogger(SocketThread.class);
    private static final int PACKET_SIZE = 1024;
    /**
     * Must carry a non-null ip and a positive port, or no channel is opened and the thread ends at
     * once after reporting a disconnect.
     */
    private LongLinkConfig longLinkConfig;
    private ChannelHandler handler;
    private FrameDecoder decoder;
    private Selector selector;
    private SocketChannel mSocketChannel = null;

    /**
     * Opens the selector and decoder eagerly; if Selector.open fails, the error is only logged and
     * selector stays null.
     */
    SocketThread(LongLinkConfig longLinkConfig, ChannelHandler handler) {
        this.longLinkConfig = longLinkConfig;
        init(handler);
    }

    /**
     * The selector is closed once the connect/read loop returns, normally or by exception, so a
     * thread instance serves a single connection.
     */
    @Override
    public void run() {
        doConnect();
        try {
            if (selector != null) {
                selector.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(ChannelHandler channelHandler) {
        handler = channelHandler;
        try {
            selector = Selector.open();
            decoder = new FrameDecoder();
        }catch (Exception ex){
            logger.e("selector open error" + ex.toString());
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private boolean doConnect(){
        try {
            if (mSocketChannel == null || !mSocketChannel.isConnected()) {
                if (null != longLinkConfig.ip && longLinkConfig.port > 0) {
                    logger.d("create mSocketChannel");
                    // Locks on the class object, shared with close() and with every other
                    // SocketThread, so close cannot run while the channel is being created and
                    // registered.
                    synchronized (SocketThread.class){
                        mSocketChannel = SocketChannel.open();
                        mSocketChannel.configureBlocking(false);
                        mSocketChannel.socket().setTcpNoDelay(true);
                        mSocketChannel.socket().setKeepAlive(true);
                        mSocketChannel.socket().setSoTimeout(5*1000);
                        // Registration happens before connect; only OP_READ is watched, so connect
                        // completion is not taken from the selector.
                        mSocketChannel.register(selector, SelectionKey.OP_READ);
                        mSocketChannel.connect(new InetSocketAddress(longLinkConfig.ip, longLinkConfig.port));

                        // finishConnect returns at once on a non-blocking channel, so this spins
                        // until the connection is up or throws if it fails.
                        while (!mSocketChannel.finishConnect()) {
                            continue;
                        }

                        if(!mSocketChannel.isConnected()) {
                            throw new RuntimeException("mSocketChannel cannot connect");
                        }
                    }
                }
            }

            if (mSocketChannel != null && mSocketChannel.isConnected()) {
                handler.channelConnected();
            }

            // The loop condition is the only exit besides an exception, so the thread stays here
            // until the channel stops reporting connected.
            while (mSocketChannel != null && mSocketChannel.isConnected()) {
                logger.d("mSocketChannel isConnected");
                logger.d("Wait for new data...");
                // Blocks until data is readable or close() calls wakeup.
                selector.select();
                logger.d("selector Unblock");
                Set<SelectionKey> readyKeys = selector.selectedKeys();
                if(!readyKeys.isEmpty()) {
                    Iterator<SelectionKey> it = readyKeys.iterator();
                    while(it.hasNext()) {
                        SelectionKey key = it.next();
                        // The selector never removes keys from its selected set itself; without
                        // this the same key would be handled again on the next pass.
                        it.remove();
                        if(key.isReadable()) {
                            read(key);
                        }
                    }
                }else{
                    logger.d("selectedKeys is NULL");
                }
            }
            handler.channelDisconnected();
            return true;
        } catch (Exception ex) {
            logger.e("do connect failed. e: %s", ex.getLocalizedMessage());
            ex.printStackTrace();
            try {
                handler.exceptionCaught(mSocketChannel, ex);
            } catch (Exception inner) {
                inner.printStackTrace();
            }
        }

        return false;
    }

    @SuppressWarnings("UnnecessaryContinue")
    private boolean read(SelectionKey key) throws Exception{
        logger.v("socketThread#read(SelectionKey) ");
        int n = -1;
        boolean error = false;
        SocketChannel cc = ((SocketChannel)key.channel());
        ByteBuffer bf = ByteBuffer.allocate(PACKET_SIZE);
        int length = 0;
        boolean talk = true;
        while (talk) {
            try {
                n = cc.read(bf);
                if (n > 0) {
                    length += n;
                    if (bf.hasRemaining()) {
                        continue;
                    } else {
                        talk = false;
                        continue;
                    }
                }else{
                    talk = false;
                    if (n < 0)
                    {
                        break;
                    }
                    continue;
                }
            }catch (ClosedChannelException ex) {
                ex.printStackTrace();
                error = true;
                break;
            } catch (Throwable th) {
                handler.exceptionCaught(cc, th);
                error = true;
                break;
            }
        }

        // Bytes read before an end of stream or error are still decoded.
        if(length > 0){
            ((Buffer) bf).flip();
            // Copies exactly length bytes into a right-sized buffer; after put its position sits
            // at the end.
            ByteBuffer buffer = ByteBuffer.allocate(length);
            buffer.put(bf);
            boolean status = decoder.decode(buffer);
            if (status) {
                for (ByteBuffer tmp : decoder.getDecodedBuffers()) {
                    handler.messageReceived(tmp);
                }
                // Cleared after delivery so the same frames are not passed to the handler again on
                // the next read.
                decoder.clearDecodedBuffers();
            }
        }
        if (n < 0 || error) {
            key.cancel();
            key.channel().close();
            return false;
        }
        return true;
    }

    /**
     * Throws nothing: a null channel or selector ends in a caught exception that is printed.
     */
    public void close(){
        try {
            synchronized (SocketThread.class) {
                mSocketChannel.close();
                selector.wakeup();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * True if there is no channel, it is not connected, or it is closed.
     */
    @Deprecated
    public boolean isClose(){
        return mSocketChannel == null
                || !mSocketChannel.isConnected()
                || !mSocketChannel.isOpen();
    }

    /**
     * Sends one request: the encoded header followed by the protobuf-encoded body. It returns
     * false if there is no channel or a write fails, and throws RuntimeException if the channel
     * exists but is not connected.
     */
    boolean sendRequest(Message request, Header requestHeader) {

        DataBuffer headerBuffer = requestHeader.encode();
        DataBuffer body = new DataBuffer();
        byte[] bytes = request.encode();
        int bodyLength = bytes.length;
        body.writeBytes(request.encode());
        logger.d("packet#send size:%d", bodyLength);
        DataBuffer dataBuffer = new DataBuffer(bodyLength + 9);
        // Header and body are flipped so writeDataBuffer reads them from their start.
        headerBuffer.flip();
        body.flip();
        dataBuffer.writeDataBuffer(headerBuffer);
        dataBuffer.writeDataBuffer(body);
        if(mSocketChannel == null) {
            logger.e("packet#send failed, mSocketChannel = null");
            return false;
        }
        if (!mSocketChannel.isConnected()) {
            throw new RuntimeException("#sendRequest#channel is close!");
        }
        try {
            dataBuffer.flip();
            ByteBuffer out = dataBuffer.getOrignalBuffer();
            // A non-blocking write may send only part of the buffer, so it repeats until nothing
            // remains.
            while (out.hasRemaining()) {
                mSocketChannel.write(out);
            }
            logger.d("mSocketChannel#write " + dataBuffer.getOrignalBuffer().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.e("packet#send failed");
            return false;
        }
        logger.d("packet#send ok");
        return true;
    }
}
