/*
 * Runs one long-lived connection to a message server and the request and reply traffic over it.
 * Each outgoing protobuf message is wrapped in a Msg envelope with a sequence id and a length
 * header. Its listener is registered in the shared ListenerQueue under that id, and the write
 * happens on workerExecutor. Incoming buffers arrive through packetDispatch, which either
 * completes the waiting listener or hands server pushes to PacketDispatcher. Connection callbacks
 * from MsgServerHandler update socketStatus and post it on EventBus, and a successful connect is
 * followed by a signed ConnectRequest.
 */
package platform.push.network;

import android.system.Os;

import com.squareup.wire.Message;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

import platform.push.SvenPush;
import platform.push.entity.LongLinkConfig;
import platform.push.event.LoginEvent;
import platform.push.event.SocketEvent;
import platform.push.event.UINetworkEvent;
import platform.push.network.callback.ListenerQueue;
import platform.push.network.callback.Packetlistener;
import platform.push.network.data.DataBuffer;
import platform.push.network.data.DefaultHeader;
import platform.push.network.data.Header;
import platform.push.network.data.ProtoMapper;
import platform.push.protobuf.im.ErrCode;
import platform.push.protobuf.im.Msg;
import platform.push.protobuf.im.connect.ConnectRequest;
import platform.push.protobuf.im.connect.ConnectResponse;
import platform.push.protobuf.im.connect.NotifyMessageRequest;
import platform.push.protobuf.im.connect.NotifyMessageResponse;
import platform.push.util.DigestUtil;
import platform.push.util.Logger;
import platform.push.util.SequenceNumberMaker;

public class IMSocketManager extends IMManager {
	private Logger logger = Logger.getLogger(IMSocketManager.class);
	// 通过单例模式，来保证所有对外的接口调用，都是同一个实例对象
	private static IMSocketManager inst = new IMSocketManager();

	public IMSocketManager() {
		logger.d("login#creating IMSocketManager");
	}

	/** 获取实例 */
	public static IMSocketManager instance() {
		// Registration happens on the first instance() call, so onEvent(UINetworkEvent) receives
		// nothing until someone has asked for the instance; the check keeps later calls from
		// registering it twice.
		if (!EventBus.getDefault().isRegistered(inst)) {
			EventBus.getDefault().register(inst);
		}
		return inst;
	}

	// 监听Packet的队列,键值是seq number key
	private ListenerQueue listenerQueue = ListenerQueue.instance();
	/**
	 * Set by connectMsgServer and read by sendMsgServerLoginConnect for conn_id and token; reset()
	 * clears it.
	 */
	private LongLinkConfig longLinkConfig = null;

	@Override
	public void doOnStart() {
		socketStatus = SocketEvent.NONE;
	}

	@Override
	public void reset() {
		// The connection is closed before status and config are cleared.
		disconnectMsgServer();
		socketStatus = SocketEvent.NONE;
		longLinkConfig = null;
	}

	/**
	 * Holds the last state set by triggerEvent or setSocketStatus; setSocketStatus alone changes
	 * it without posting an event, as connectMsgServer does for CONNECTING_MSG_SERVER.
	 */
	private SocketEvent socketStatus = SocketEvent.NONE;

	public SocketEvent getSocketStatus() {
		return socketStatus;
	}

	public void setSocketStatus(SocketEvent socketStatus) {
		this.socketStatus = socketStatus;
	}

	public void triggerEvent(SocketEvent event) {
		setSocketStatus(event);
		// postSticky keeps this event on the bus, so subscribers registered later still receive
		// the latest connection state.
		EventBus.getDefault().postSticky(event);
	}

	/*****************************
	 * 封包发送相关
	 *********************************************/

	public void sendRequest(Message message, Packetlistener packetListener) {
		// Passing -1 makes the other overload draw a fresh id from SequenceNumberMaker.
		sendRequest(-1, message, packetListener);
	}

	/**
	 * 发送其他请求
	 *
	 * @param seqId
	 *            自定义序列号，当序列号小于0时，自动生成序列号
	 * @param message
	 *            发送的消息
	 * @param listener
	 *            监听传输完成
	 */
	public void sendRequest(long seqId, Message message,
			Packetlistener listener) {
		// Stays 0 if building the envelope throws, so the catch block then pops id 0 from the
		// queue.
		long mid = 0;
		try {
			final Header header = new DefaultHeader();
			final Msg outProtoMsg = new Msg.Builder()
					.mid(seqId < 0 ? SequenceNumberMaker.getInstance().make()
							: seqId).name(ProtoMapper.getProtoName(message))
					.content(ByteString.of(message.encode())).build();
			// The header carries only the encoded size of the envelope, which is how
			// packetDispatch knows how many bytes to read after decoding a header.
			header.length = Msg.ADAPTER.encodedSize(outProtoMsg);
			mid = outProtoMsg.mid;

			// 添加到监听列表,等待回复
			listenerQueue.push(mid, listener);
			// The write runs on the single worker thread, so requests leave in submission order
			// and the caller does not block; failures there reach only onMsgServerLost, not the
			// listener.
			workerExecutor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						if (!msgServerThread.sendRequest(outProtoMsg, header)) {
							// 如果发送失败，直接触发连接失败的状态
							onMsgServerLost();
						}
					} catch (Exception e1) {
						logger.e("#sendRequest#channel is close in worker thread.");
						e1.printStackTrace();
						onMsgServerLost();
					}
				}
			});
		} catch (Exception e) {
			// Only failures before the hand-off to the worker land here; the listener is told at
			// once and its queue entry is removed.
			if (listener != null) {
				listener.onFaild();
			}
			listenerQueue.pop(mid);
			logger.e("#sendRequest#channel is close!");
			// 当发送异常时，断开连接
			onMsgServerLost();
		}
	}

	/**
	 * 当接收到了数据包时，直接进行分发处理
	 *
	 * @param byteBuffer
	 */
	public void packetDispatch(ByteBuffer byteBuffer) {
		DataBuffer buffer = new DataBuffer(byteBuffer);
		Header header = new Header();
		header.decode(buffer);
		Msg outMsg = null;
		try {
			// Exactly header.length bytes are taken as the envelope.
			outMsg = Msg.ADAPTER.decode(buffer.readBytes(header.length));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A decode failure leaves outMsg null; the packet is dropped after logging how many bytes
		// remain readable.
		if (outMsg == null) {
			logger.e("packet#outMsg parse null, data lenth:%d",
					buffer.readableBytes());
			return;
		}

		long seqnum = outMsg.mid;
		String protoName = outMsg.name;
		ByteString content = outMsg.content;
		logger.d("dispatch packet, id:%d, name:%s", seqnum,
				protoName);

		// Maps the envelope name to a concrete message type and parses the content; when this
		// yields null the packet is dropped.
		Message inMsg = ProtoMapper.getProtoLite(protoName, content);
		if (inMsg == null) {
			logger.e("packet#inMsg null");
			return;
		}

		// 处理"主动"推送过来的消息,
		if (inMsg instanceof NotifyMessageRequest) {
			logger.v("如果是notify类消息，要回复服务器");
			NotifyMessageResponse notifyMessageResponse=new NotifyMessageResponse.Builder().err_code(ErrCode.OK).build();
			sendRequest(seqnum, notifyMessageResponse, null);
		}
		// 获取之前请求注册的监听器
		Packetlistener pl = listenerQueue.pop(seqnum);
		if (pl == null) {
			logger.d("packet#get package listener is NULL");
			// 消息分发
			PacketDispatcher.packetDispatch(seqnum, inMsg);
		} else {
			logger.d("packet#get package listener:%d", seqnum);
			pl.onSuccess(inMsg);
		}
	}

	/**************************** 长连接相关操作 *********************************/
	/** 连接消息服务器 */
	private void connectMsgServer(LongLinkConfig config) {
		// A null config leaves the status and the current connection untouched.
		if (config == null) {
			return;
		}
		setSocketStatus(SocketEvent.CONNECTING_MSG_SERVER);
		longLinkConfig = config;
		String ip = longLinkConfig.ip;
		int port = longLinkConfig.port;
		logger.i("login#connectMsgServer -> (%s:%d)", ip, port);

		// The previous socket thread and boss executor are torn down first so only one connection
		// thread runs; a fresh executor is needed because a shut-down one rejects new tasks.
		if (msgServerThread != null) {
			msgServerThread.close();
			msgServerThread = null;
		}

		if (bossExecutor != null) {
			bossExecutor.shutdown();
			bossExecutor = null;
		}

		msgServerThread = new SocketThread(config,
				new MsgServerHandler());
		bossExecutor = Executors.newSingleThreadExecutor();
		bossExecutor.execute(msgServerThread);
	}

	/**
	 * 重连接
	 */
	public void reconnectMsg() {
		// Locking on the class object keeps concurrent reconnects from interleaving the close and
		// the new connect.
		synchronized (IMSocketManager.class) {
			// 断开长连接后重新连接
			disconnectMsgServer();
			logger.i("reconnectMsg " + Os.getpid());
			// The config is fetched from SvenPush again on every reconnect.
			connectMsgServer(SvenPush.getInstance().getLongLinkConfig());
		}

	}

	/** 断开消息服务器 */
	public void disconnectMsgServer() {
		// 清空pak的队列数据
		listenerQueue.onDestory();
		logger.i("login#disconnectMsgServer");
		if (msgServerThread != null) {
			msgServerThread.close();
			msgServerThread = null;
			logger.i("login#do real disconnectMsgServer ok");
		}
	}

	/** 消息服务器是否已经连接 */
	public boolean isSocketConnect() {
		// True once a socket thread exists and reports itself open; it says nothing about whether
		// the login ConnectRequest succeeded.
		return msgServerThread != null && !msgServerThread.isClose();
	}

	/**************************** 服务器连接相关操作 **************************************/
	public void onEvent(UINetworkEvent event) {
	}

	// ==============***************** socket handler的回调
	private SocketThread msgServerThread;
	/**
	 * bossExecutor runs the socket thread and is replaced on each connect; workerExecutor performs
	 * every write for the life of the instance.
	 */
	private ExecutorService bossExecutor = Executors.newSingleThreadExecutor();
	private ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Order: the listener queue is restarted, the sticky success event is posted, and only then is
	 * the login request sent.
	 */
	public void onMsgServerConnected() {
		logger.i("login#onMsgServerConnected");
		listenerQueue.onStart();
		triggerEvent(SocketEvent.CONNECT_MSG_SERVER_SUCCESS);
		// 连接上msgServer之后，应该进行登陆验证
		sendMsgServerLoginConnect();
	}

	// 连接上msgServer之后进行验证
	private void sendMsgServerLoginConnect() {
		logger.d("sendConnect, connid:%s", longLinkConfig.conn_id);
		Map<String, String> args = new HashMap<>();
		args.put("conn_id", longLinkConfig.conn_id);
		args.put("token", longLinkConfig.token);
		// The sign covers exactly the conn_id and token entries, the same values placed in the
		// request.
		String sign = DigestUtil.calculateSign(args);
		ConnectRequest request = new ConnectRequest.Builder()
				.conn_id(longLinkConfig.conn_id).token(longLinkConfig.token)
				.sign(sign).build();
		sendRequest(request, new Packetlistener(5000) {
			@Override
			public void onSuccess(Object response) {
				// Any response posts LOGIN_OK whatever err_code holds; only failure and timeout
				// change the socket status.
				logger.d("sendMsgServerLoginConnect#received response:%d",
						((ConnectResponse) response).err_code.getValue());
				EventBus.getDefault().post(LoginEvent.LOGIN_OK);
			}

			@Override
			public void onFaild() {
				logger.d("sendMsgServerLoginConnect#received faild");
				// Failure and timeout both post REQ_MSG_SERVER_ADDRS_FAILED, and neither closes
				// the socket.
				triggerEvent(SocketEvent.REQ_MSG_SERVER_ADDRS_FAILED);
			}

			@Override
			public void onTimeout() {
				logger.d("sendMsgServerLoginConnect#received timeout");
				triggerEvent(SocketEvent.REQ_MSG_SERVER_ADDRS_FAILED);
			}
		});
	}

	/**
	 * Differs from onMsgServerLost only in the event posted: MSG_SERVER_DISCONNECTED instead of
	 * CONNECT_MSG_SERVER_FAILED.
	 */
	public void onMsgServerDisconn() {
		logger.w("login#onMsgServerDisconn");
		disconnectMsgServer();
		triggerEvent(SocketEvent.MSG_SERVER_DISCONNECTED);
	}

	/**
	 * 网络断开事件的抛出
	 */
	public void onMsgServerLost() {
		logger.w("login#onMsgServerLost");
		disconnectMsgServer();
		triggerEvent(SocketEvent.CONNECT_MSG_SERVER_FAILED);
	}

	/**
	 * Posts CONNECT_MSG_SERVER_FAILED without closing anything; MsgServerHandler calls it when the
	 * channel never connected.
	 */
	public void onConnectMsgServerFail() {
		logger.v("onConnectMsgServerFail()");
		triggerEvent(SocketEvent.CONNECT_MSG_SERVER_FAILED);
	}
	// ==============***************** socket handler的回调

}
