/*
 * Stand-in for the Aliyun SLS Android producer SDK's LogProducerClient. Instead of sending to the
 * log service, it keeps each log it is given in the log store named by its config (project and
 * logstore), where store(project, logstore) reads them back; the callback is told of each one.
 */
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LogProducerClient {

    private static final Map<String, List<Log>> STORES = new ConcurrentHashMap<>();

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private boolean destroyed;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public synchronized LogProducerResult addLog(Log log) {
        if (destroyed || log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        List<Log> store = STORES.computeIfAbsent(config.project + "/" + config.logstore, k -> new ArrayList<>());
        synchronized (store) {
            store.add(log);
        }
        if (callback != null) {
            callback.onCall(LogProducerResult.LOG_PRODUCER_OK.ordinal(), "", "", 0, 0);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public synchronized void destroyLogProducer() {
        destroyed = true;
    }

    /**
     * The logs kept so far in one log store.
     */
    public static List<Log> store(String project, String logstore) {
        List<Log> store = STORES.get(project + "/" + logstore);
        if (store == null) {
            return new ArrayList<>();
        }
        synchronized (store) {
            return new ArrayList<>(store);
        }
    }
}
