/*
 * Tests the long-link push client against a push server that the test itself plays on a loopback
 * ServerSocket. setUp points SvenPush at that socket with conn_id "7" and token "t7", and tearDown
 * unregisters, releases the service and closes the socket, in that order. frame and read implement
 * the wire format: one byte set to 1, a four-byte big-endian body length, four more header bytes,
 * then a Msg with the message id, the message type name and the encoded content. acceptLogin waits
 * for a connection, checks the client's signed ConnectRequest and answers OK, which each test
 * needs before it sends anything. The tests cover split and joined frames with their acks, the
 * heartbeat alarm, reconnecting when the network returns, and reconnecting after a lost link or a
 * server request.
 */
package com.lantarix.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.lantarix.news.Screens;
import com.lantarix.news.push.listener.SvenPushListener;
import com.squareup.wire.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;
import platform.push.SvenPush;
import platform.push.entity.LongLinkConfig;
import platform.push.network.IMSocketManager;
import platform.push.protobuf.im.ErrCode;
import platform.push.protobuf.im.Msg;
import platform.push.protobuf.im.common.ChannelType;
import platform.push.protobuf.im.common.PushMessage;
import platform.push.protobuf.im.common.RollNewsMessage;
import platform.push.protobuf.im.connect.ConnectRequest;
import platform.push.protobuf.im.connect.ConnectResponse;
import platform.push.protobuf.im.connect.NotifyMessageRequest;
import platform.push.protobuf.im.connect.NotifyMessageResponse;
import platform.push.protobuf.im.connect.ReConnectRequest;
import platform.push.util.DigestUtil;

/** The long-link client's rules against a push server played by the test: login, framing, acks, reconnects. */
@RunWith(RobolectricTestRunner.class)
public class PushSocketTest {
    private Application app;
    private ServerSocket server;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Port 0 takes any free port on loopback; the real port is read back into the config
        // below.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // accept gives up after 200 ms, so acceptLogin's polling returns often enough for the main
        // looper to keep running between tries.
        server.setSoTimeout(200);
        // The service is bindable before registerApp, so the client can reach it once registered.
        PushHost.install();
        LongLinkConfig config = new LongLinkConfig();
        config.setIp(server.getInetAddress().getHostAddress());
        config.setPort(server.getLocalPort());
        config.setConn_id("7");
        config.setToken("t7");
        // what PushManager does once the server has given the address
        SvenPush.getInstance().registerPushListener(SvenPushListener.getInstance());
        SvenPush.getInstance().registerApp(app, config);
    }

    @After
    public void tearDown() throws IOException {
        // The client is unregistered before the service is destroyed and the server closed, so it
        // does not try to reconnect to a closed port.
        SvenPush.getInstance().unRegisterApp(app);
        PushHost.release();
        server.close();
    }

    private static byte[] frame(Message<?, ?> m, long mid) {
        // Dropping the "platform.push.protobuf." prefix gives the type name, for example
        // "im.connect.ConnectRequest", the same form the assertions compare against.
        String name = m.getClass().getName().substring("platform.push.protobuf.".length());
        byte[] body = new Msg(mid, name, ByteString.of(m.encode())).encode();
        // The header takes 9 bytes: byte 0 is 1, bytes 1–4 hold the length and bytes 5–8 stay
        // zero; a 300-byte body gives length bytes 0, 0, 1, 44.
        byte[] out = new byte[9 + body.length];
        out[0] = 1;
        out[1] = (byte) (body.length >>> 24);
        out[2] = (byte) (body.length >>> 16);
        out[3] = (byte) (body.length >>> 8);
        out[4] = (byte) body.length;
        System.arraycopy(body, 0, out, 9, body.length);
        return out;
    }

    private static Msg read(DataInputStream in) throws IOException {
        // The same layout as frame: skip the first byte, read the length, skip four bytes, then
        // decode that many body bytes.
        in.readByte();
        byte[] body = new byte[in.readInt()];
        in.readInt();
        in.readFully(body);
        return Msg.ADAPTER.decode(body);
    }

    private static byte[] notify(ChannelType type, Message<?, ?> content, long mid) {
        // The content is wrapped in a ChannelMessage inside a NotifyMessageRequest; the client
        // must echo mid in its ack.
        return frame(new NotifyMessageRequest(new NotifyMessageRequest.ChannelMessage(type, ByteString.of(content.encode()))), mid);
    }

    private static PushMessage push(String title, String jump) {
        // The push carries a title, a body text, an Extra holding the jump link, and an empty last
        // field.
        return new PushMessage(title, "正文", new PushMessage.Extra(jump), "");
    }

    /** Waits (running the app's main looper) for the client to connect, checks its login and answers it. */
    private Socket acceptLogin() throws IOException {
        // An array lets the lambda hand the accepted socket out.
        Socket[] link = new Socket[1];
        Screens.settle(20000, () -> {
            try {
                link[0] = server.accept();
            } catch (SocketTimeoutException e) {
                // A timeout returns false, so settle keeps polling for up to 20000 ms.
                return false;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });
        assertNotNull("the client connected", link[0]);
        Msg login = read(new DataInputStream(link[0].getInputStream()));
        assertEquals("im.connect.ConnectRequest", login.name);
        ConnectRequest request = ConnectRequest.ADAPTER.decode(login.content);
        Map<String, String> args = new HashMap<>();
        args.put("conn_id", "7");
        args.put("token", "t7");
        assertEquals("7", request.conn_id);
        // The sign is recomputed from the same conn_id and token; the client's sign must equal it.
        assertEquals(DigestUtil.calculateSign(args), request.sign);
        // The reply reuses the login's mid, so it answers that request.
        link[0].getOutputStream().write(frame(new ConnectResponse(ErrCode.OK), login.mid));
        return link[0];
    }

    @Test
    public void splitAndJoinedNotifiesAreEachAckedAndOnlyPushesShow() throws Exception {
        Socket link = acceptLogin();
        DataOutputStream out = new DataOutputStream(link.getOutputStream());
        DataInputStream in = new DataInputStream(link.getInputStream());

        byte[] first = notify(ChannelType.PUSH, push("一", "lantarix://topic?id=1"), 901);
        // The first frame goes out as 6 bytes, then the rest 200 ms later, so the client must hold
        // a partial header until the remainder arrives.
        out.write(first, 0, 6);
        out.flush();
        Thread.sleep(200);
        out.write(first, 6, first.length - 6);
        byte[] second = notify(ChannelType.PUSH, push("二", "lantarix://topic?id=2"), 902);
        byte[] roll = notify(ChannelType.ROLL_NEWS, new RollNewsMessage("滚动"), 903);
        byte[] joined = new byte[second.length + roll.length];
        System.arraycopy(second, 0, joined, 0, second.length);
        System.arraycopy(roll, 0, joined, second.length, roll.length);
        // Two frames in one write make the client find both inside a single read.
        out.write(joined);
        out.flush();

        // Each frame, the roll news one included, is acked in arrival order with its own mid and
        // OK.
        for (long mid : new long[]{901, 902, 903}) {
            Msg ack = read(in);
            assertEquals("im.connect.NotifyMessageResponse", ack.name);
            assertEquals(mid, (long) ack.mid);
            assertEquals(ErrCode.OK, NotifyMessageResponse.ADAPTER.decode(ack.content).err_code);
        }
        // Only the two PUSH frames post notifications; the extra settle makes sure no late third
        // one appears.
        assertTrue(Screens.settle(10000, () -> notifications.size() == 2));
        Screens.settle();
        assertEquals("roll news shows no notification", 2, notifications.size());
        link.close();
    }

    @Test
    public void theHeartbeatAlarmProbesTheLinkAndANetworkReturnReconnectsAtOnce() throws Exception {
        Socket link = acceptLogin();
        Screens.settle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm beat = alarms.peekNextScheduledAlarm();
        long due = beat.getTriggerAtMs() - SystemClock.elapsedRealtime();
        // After login a heartbeat alarm is set, due after now and within 4 minutes.
        assertTrue("next beat within 4 minutes: " + due, due > 0 && due <= 4 * 60 * 1000);
        // The alarm is fired by hand; idling the looper runs its receiver, and deliverStarts runs
        // the service's onStartCommand for the start it made.
        beat.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        PushHost.deliverStarts();
        Msg ping = read(new DataInputStream(link.getInputStream()));
        assertEquals("the heartbeat is a login on the open link", "im.connect.ConnectRequest", ping.name);

        link.close();
        long end = System.currentTimeMillis() + 10000;
        // The client needs time to notice the closed link, so the test waits up to 10 s for
        // isSocketConnect to turn false.
        while (IMSocketManager.instance().isSocketConnect() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // the network comes back: no waiting for the back-off (the clock does not move here)
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        PushHost.deliverStarts();
        shadowOf(Looper.getMainLooper()).idle();
        // Here accept blocks for up to 5000 ms, since nothing else has to run while it waits.
        server.setSoTimeout(5000);
        Socket again = server.accept();
        assertEquals("im.connect.ConnectRequest", read(new DataInputStream(again.getInputStream())).name);
        again.close();
    }

    @Test
    public void reconnectsAfterTheLinkIsLostAndWhenTheServerAsks() throws Exception {
        // The first link closes right after login, so the client has to connect and log in a
        // second time.
        acceptLogin().close();
        Socket again = acceptLogin();
        // A ReConnectRequest on the open link makes the client open a third connection.
        again.getOutputStream().write(frame(new ReConnectRequest(), 950));
        Socket third = acceptLogin();
        third.getOutputStream().write(notify(ChannelType.PUSH, push("三", "lantarix://topic?id=3"), 951));
        // A push sent on the newest link still posts a notification.
        assertTrue("the new link delivers", Screens.settle(10000, () -> notifications.size() == 1));
        again.close();
        third.close();
    }
}
