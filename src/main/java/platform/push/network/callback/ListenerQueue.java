/*
 * Tracks requests that await a reply, keyed by sequence number. push stores a listener and pop
 * removes it when the reply arrives. A daemon timer started by onStart scans every second and
 * calls onTimeout on each listener past its deadline. onDestory stops the scan and drops all
 * pending listeners without calling them.
 */
package platform.push.network.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 按序号保存等待回复的监听器，每秒检查一次超时
 */
public class ListenerQueue {
    private static final ListenerQueue INSTANCE = new ListenerQueue();

    /**
     * A concurrent map lets the timer thread iterate while other threads push and pop.
     */
    private final Map<Long, Packetlistener> listeners = new ConcurrentHashMap<>();
    private ScheduledExecutorService timer;

    public static ListenerQueue instance() {
        return INSTANCE;
    }

    public synchronized void onStart() {
        // Repeated onStart calls keep the one existing timer.
        if (timer != null) {
            return;
        }
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ListenerQueue");
            // Daemon, so this thread alone does not keep the JVM from exiting.
            t.setDaemon(true);
            return t;
        });
        // The first check runs one second after start, and each later one a second after the
        // previous finishes.
        timer.scheduleWithFixedDelay(this::checkTimeout, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * 停止超时检查并丢弃所有等待中的监听器
     */
    public synchronized void onDestory() {
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        listeners.clear();
    }

    /**
     * 不需要回复的请求传入 null，不入队
     */
    public void push(long seqNo, Packetlistener listener) {
        if (listener != null) {
            // A second push with the same seqNo replaces the earlier listener, which then gets no
            // callback from the queue.
            listeners.put(seqNo, listener);
        }
    }

    public Packetlistener pop(long seqNo) {
        // Returns null when no listener is stored or it already timed out, so a late reply finds
        // nothing.
        return listeners.remove(seqNo);
    }

    private void checkTimeout() {
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, Packetlistener> entry : listeners.entrySet()) {
            Packetlistener listener = entry.getValue();
            // The two-argument remove succeeds only if the entry still holds this listener. A
            // listener popped at the same moment is therefore handled either by the popper or by
            // onTimeout, never by both.
            if (listener.isTimeout(now) && listeners.remove(entry.getKey(), listener)) {
                listener.onTimeout();
            }
        }
    }
}
