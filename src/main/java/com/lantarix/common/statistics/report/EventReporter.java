/*
 * Logs analytics events at info level under one fixed tag. Callers fill an EventData with a label
 * and a string map, then pass it to the static report method.
 */
package com.lantarix.common.statistics.report;

import android.util.Log;

import java.util.Map;

/**
 * 统计事件上报。这里没有统计服务，每个事件连同标签和属性写入日志。
 */
public class EventReporter {
    private static final String TAG = "EventReporter";

    public static void report(EventData eventData) {
        // String concatenation prints a null label or map as "null" and shows the map in its
        // toString form; a null eventData throws.
        Log.i(TAG, eventData.getLabel() + " " + eventData.getProperties());
    }

    public static class EventData {
        private String label;
        private Map<String, String> properties;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public Map<String, String> getProperties() {
            return properties;
        }

        public void setProperties(Map<String, String> properties) {
            this.properties = properties;
        }
    }
}
