/*
 * Holds a single process-wide set of LiveData for badge state, work-station items, keywords and a
 * refresh event, obtained through getInstance. releaseLegacy starts a red-dot request only when
 * the user is logged in and no request is in flight. RedDotCallback writes the results into
 * redDot, hasMessageDot and hasTweetDot and then clears loading. The class is annotated @UiThread;
 * only instance creation is synchronized.
 */
package com.lantarix.news.data;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.model.RedDot;
import com.lantarix.news.model.WorkStationItem;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.NonStickyLiveData;

import java.util.List;

/**
 * 管理小红点状态.
 */
@UiThread
public class RedDotManager {

    public final NewsApi repository;

    @Deprecated
    final MutableLiveData<RedDot> redDot = new MutableLiveData<>();

    @Deprecated
    public final MutableLiveData<Boolean> hasMessageDot = new MutableLiveData<>(false);
    @Deprecated
    public final MutableLiveData<Boolean> hasTweetDot = new MutableLiveData<>(false);

    public final NonStickyLiveData<Long> refreshEvent = new NonStickyLiveData<>();
    public final MutableLiveData<List<WorkStationItem>> workStationItems = new MutableLiveData<>();
    public final MutableLiveData<List<String>> keywords = new MutableLiveData<>();

    /**
     * Only changed through setReady; nothing in this class sets it.
     */
    private boolean ready = false;

    //用来标志正在请获取小红点
    boolean loading;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Throws if an instance already exists, for example when the constructor is reached by
     * reflection.
     */
    private RedDotManager() {
        if (sInstance != null) {
            throw new RuntimeException(
                "Use newInstance() method to get the single instance of this class.");
        }
        repository = new AdServiceImpl();
    }

    @Deprecated
    public void releaseLegacy() {
        // 同步小红点 (只有登录后才有), 结果由 RedDotCallback 写入各标志
        if (loading || !SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        loading = true;
        repository.getRedDot(new RedDotCallback(this));
    }

    /**
     * Sets null rather than false. Observers of hasMessageDot and hasTweetDot must therefore treat
     * null as no dot, even though both start at false.
     */
    public void clearDots() {
        redDot.setValue(null);
        hasMessageDot.setValue(null);
        hasTweetDot.setValue(null);
    }

    /**
     * Double-checked locking. The volatile field ensures that other threads see a fully
     * constructed instance.
     */
    public static RedDotManager getInstance() {
        if (sInstance == null) {
            synchronized (RedDotManager.class) {
                if (sInstance == null) {
                    sInstance = new RedDotManager();
                }
            }
        }
        return sInstance;
    }

    private static volatile RedDotManager sInstance = null;
}
