/*
 * Hands out numbers from one counter shared across the process: the first make returns 1 and each
 * later call one more, atomically.
 */
package platform.push.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 生成请求序号，进程内递增
 */
public class SequenceNumberMaker {
    private static final SequenceNumberMaker INSTANCE = new SequenceNumberMaker();

    private final AtomicLong seq = new AtomicLong();

    public static SequenceNumberMaker getInstance() {
        return INSTANCE;
    }

    public long make() {
        return seq.incrementAndGet();
    }
}
