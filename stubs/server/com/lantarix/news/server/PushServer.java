// Stand-in for the app's long-link push server (no public server exists for it): a socket server on the loopback
// address that speaks the frames of platform.push (9-byte header: version, body length, reserved; body: a Msg
// holding a named Wire message). It accepts the ConnectRequest whose token push/conn_info handed out, answers it
// (and the heartbeats, which are ConnectRequests too), and sends a NotifyMessageRequest when the backend has
// something for the user (kept until the user's next login when no link is up).
package com.lantarix.news.server;

import com.squareup.wire.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okio.ByteString;
import platform.push.protobuf.im.ErrCode;
import platform.push.protobuf.im.Msg;
import platform.push.protobuf.im.common.ChannelType;
import platform.push.protobuf.im.common.PushMessage;
import platform.push.protobuf.im.connect.ConnectRequest;
import platform.push.protobuf.im.connect.ConnectResponse;
import platform.push.protobuf.im.connect.NotifyMessageRequest;
import platform.push.util.DigestUtil;

public class PushServer {
    private static final String PACKAGE = "platform.push.protobuf.";

    private final ServerSocket socket;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, DataOutputStream> links = new ConcurrentHashMap<>();
    private final Map<String, List<Message<?, ?>>> pending = new ConcurrentHashMap<>();
    /** Notify ids start far above the clients' own request ids. */
    private final AtomicLong mid = new AtomicLong(1L << 32);

    PushServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "PushServer");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The token that push/conn_info gave a connection id; a login must show it. */
    void allow(String connId, String token) {
        tokens.put(connId, token);
    }

    /** Pushes to the user (connection id = user id) now, or at the user's next login. */
    synchronized void push(long uid, String title, String content, String jump) {
        PushMessage message = new PushMessage(title, content, new PushMessage.Extra(jump), "");
        pending.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>()).add(new NotifyMessageRequest(
                new NotifyMessageRequest.ChannelMessage(ChannelType.PUSH, ByteString.of(message.encode()))));
        flush(String.valueOf(uid));
    }

    private synchronized void flush(String connId) {
        DataOutputStream out = links.get(connId);
        List<Message<?, ?>> list = pending.get(connId);
        try {
            while (out != null && list != null && !list.isEmpty()) {
                send(out, mid.incrementAndGet(), list.get(0));
                list.remove(0);
            }
        } catch (IOException e) {
            links.remove(connId, out);
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                new Thread(() -> serve(s), "PushLink").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        String connId = null;
        DataOutputStream out = null;
        try (Socket link = s) {
            DataInputStream in = new DataInputStream(link.getInputStream());
            out = new DataOutputStream(link.getOutputStream());
            while (true) {
                in.readByte();
                byte[] body = new byte[in.readInt()];
                in.readInt();
                in.readFully(body);
                Msg msg = Msg.ADAPTER.decode(body);
                if ("im.connect.ConnectRequest".equals(msg.name)) {
                    ConnectRequest login = ConnectRequest.ADAPTER.decode(msg.content);
                    if (!signed(login)) {
                        return;
                    }
                    connId = login.conn_id;
                    links.put(connId, out);
                    send(out, msg.mid, new ConnectResponse(ErrCode.OK));
                    flush(connId);
                }
            }
        } catch (IOException e) {
            // the link is gone
        } finally {
            if (connId != null) {
                links.remove(connId, out);
            }
        }
    }

    private boolean signed(ConnectRequest login) {
        String token = login.conn_id == null ? null : tokens.get(login.conn_id);
        if (token == null || !token.equals(login.token)) {
            return false;
        }
        Map<String, String> args = Map.of("conn_id", login.conn_id, "token", token);
        return DigestUtil.calculateSign(args).equals(login.sign);
    }

    private static void send(DataOutputStream out, long id, Message<?, ?> message) throws IOException {
        byte[] body = new Msg(id, message.getClass().getName().substring(PACKAGE.length()), ByteString.of(message.encode())).encode();
        synchronized (out) {
            out.writeByte(1);
            out.writeInt(body.length);
            out.writeInt(0);
            out.write(body);
            out.flush();
        }
    }
}
