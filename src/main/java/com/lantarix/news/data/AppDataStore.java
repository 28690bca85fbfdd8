/*
 * Process-wide singleton holding shared LiveData; workStations is the same object as
 * RedDotManager's workStationItems, so observers of either see every value set through the other.
 */
package com.lantarix.news.data;

import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.model.WorkStationItem;

import java.util.List;

/**
 * 进程内共享的数据
 */
public class AppDataStore {

    /**
     * Created when the class loads, which also calls RedDotManager.getInstance() at that moment.
     */
    private static final AppDataStore INSTANCE = new AppDataStore();

    /**
     * 工作台的工具列表, 最近一次从服务器取到的; 与 RedDotManager.workStationItems 是同一份 (WorkStationItem 从那里读)
     */
    public final MutableLiveData<List<WorkStationItem>> workStations = RedDotManager.getInstance().workStationItems;

    private AppDataStore() {
    }

    public static AppDataStore getInstance() {
        return INSTANCE;
    }
}
