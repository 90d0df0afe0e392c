/*
 * Queues log entries in a bounded in-memory buffer and forwards them to a remote log store through
 * a log producer client that also persists them on disk. Credentials come from an ILogStore:
 * genLogClient fetches them asynchronously and builds the producer, then delayRefreshToken
 * schedules refreshToken once the credentials' effective time has passed. An unauthorized send
 * result also triggers refreshToken. addLog enqueues a TopicLog, creates the producer if it is
 * missing and starts an UploadWorker thread, which polls the buffer and passes each entry to the
 * producer. logStoreDisposable is shared by creation and refresh, so only one credential request
 * is in flight at a time.
 */
package com.vallenix.android.log.aliyun;

import android.content.Context;
import android.provider.Settings;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AliLogClient {

    /**
     * Capacity of the in-memory queue. When addLog finds it full, it trims down to BUFFER_SIZE -
     * CLEAR_SIE entries (255 - 50 = 205) before adding the new one.
     */
    private static final int BUFFER_SIZE = 255;
    private static final int CLEAR_SIE = 50;

    Context context;
    ILogStore logStore;
    LogProducerConfig config;
    /**
     * Bounded to BUFFER_SIZE. addLog fills it under the object lock and UploadWorker drains it
     * from the head, so the head entries are the oldest and are the first dropped when trimming.
     */
    LinkedBlockingQueue<TopicLog> buffer = new LinkedBlockingQueue<>(BUFFER_SIZE);
    /**
     * Used as the producer's packet timeout. Zero or a negative value leaves the library default
     * in place.
     */
    int maxCacheTime;

    /**
     * Built once in the constructor and reused by every producer that genLogClient creates.
     */
    LogProducerCallback errorCallback;
    /**
     * Stays null until the credential fetch in genLogClient completes. UploadWorker idles while it
     * is null, and destroy sets it back to null.
     */
    LogProducerClient logClient;

    /**
     * Non-null while a delayed refresh is pending, so at most one is scheduled; doFinally clears
     * it.
     */
    private Disposable delayRefreshTokenDisposable;
    /**
     * Shared guard for genLogClient and refreshToken: while it is non-null, neither one starts
     * another credential request.
     */
    private Disposable logStoreDisposable;

    AliLogListener aliLogListener;

    /**
     * The current upload thread. addLog replaces it once it reports stopped.
     */
    UploadWorker worker;

    /**
     * @param maxCacheTime 最长缓存时间
     */
    public AliLogClient(Context context, ILogStore logStore, int maxCacheTime, String accessKeySecret) {
        this.context = context;
        this.logStore = logStore;
        this.maxCacheTime = maxCacheTime;

        // Called with each send result from the producer. Failures other than network errors are
        // logged, and an unauthorized result starts refreshToken with the same store.
        errorCallback = (logProducerResult, code, message, requestId, count) -> {
            if (LogProducerResult.LOG_PRODUCER_OK != LogProducerResult.fromInt(logProducerResult)) {
                if (LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR != LogProducerResult.fromInt(logProducerResult)) {
                    debugLogE(String.format("log producer error code:%s, message:%s", logProducerResult, message));
                }

                if (LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED == LogProducerResult.fromInt(logProducerResult)) {
                    refreshToken(logStore);
                }
            }
        };

        // Starts the first credential fetch at once. If the device is offline the fetch is
        // skipped, and a later addLog retries it.
        genLogClient();
    }

    /**
     * Returns immediately when offline or when a credential request is already running. Otherwise
     * it builds the producer on an io thread, so logClient is still null when this method returns.
     */
    private synchronized void genLogClient() {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }
        if (logStoreDisposable != null) {
            return;
        }
        logStoreDisposable = logStore.getLogStore()
                .map(logStoreInfo -> {
                    config = new LogProducerConfig(context,
                            logStoreInfo.endpoint,
                            logStoreInfo.project,
                            logStoreInfo.logStore,
                            logStoreInfo.accessKeyId,
                            logStoreInfo.accessKeySecret,
                            logStoreInfo.securityToken);
                    config.resetSecurityToken(logStoreInfo.accessKeyId,
                            logStoreInfo.accessKeySecret,
                            logStoreInfo.securityToken);
                    config.setSendThreadCount(1);

                    // A value of 0 turns off dropping of unauthorized and delayed logs, so they
                    // stay queued while credentials are renewed.
                    config.setDropUnauthorizedLog(0);
                    config.setDropDelayLog(0);
                    // 进行磁盘重试
                    config.setPersistent(1);
                    config.setPersistentForceFlush(1);
                    File cacheDir = context.getApplicationContext().getExternalCacheDir();
                    // Uses the external cache directory, or falls back to the internal cache
                    // directory when the external one is null.
                    String filepath = (cacheDir != null ? cacheDir : context.getApplicationContext().getCacheDir()) + "/aliyun.log.binlog";
                    config.setPersistentFilePath(filepath);
                    // Disk persistence is capped at 4 files of 1024 * 1024 * 4 = 4,194,304 bytes
                    // each, and at 65536 logs.
                    config.setPersistentMaxFileSize(1024 * 1024 * 4);
                    config.setPersistentMaxFileCount(4);
                    config.setPersistentMaxLogCount(65536);


                    if (maxCacheTime > 0) {
                        // 超过指定时间，将触发打包
                        config.setPacketTimeout(maxCacheTime);
                    }

                    // Once logClient is published, a waiting UploadWorker starts draining. The
                    // refresh timer is then armed from this response's effectiveTime.
                    logClient = new LogProducerClient(config, errorCallback);
                    delayRefreshToken(logStore, logStoreInfo);

                    if (aliLogListener != null) {
                        aliLogListener.onClientCreated();
                    }

                    return logClient;
                })
                .doOnError(e -> {
                    debugLogE(String.format("get log store fail: " + e.getMessage()));
                })
                .doFinally(() -> {
                    // Clears the guard under the same lock the synchronized methods use, so later
                    // calls may start a new request. It runs on success, on error and on dispose.
                    synchronized (AliLogClient.this) {
                        logStoreDisposable = null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(logProducerClient -> {

                }, throwable -> {
                    throwable.printStackTrace();
                    debugLogE("genLogClient error:" + throwable.getMessage());

                });
    }

    /**
     * Schedules a single refreshToken call effectiveTime seconds later (for example 3600 gives one
     * hour). It is ignored while another schedule is pending, and the empty handler swallows
     * errors.
     */
    private synchronized void delayRefreshToken(ILogStore refreshTokenI, LogStoreInfo logStoreInfo) {
        if (delayRefreshTokenDisposable != null) {
            return;
        }
        delayRefreshTokenDisposable = Observable.just(1)
                .delay(logStoreInfo.effectiveTime, TimeUnit.SECONDS)
                .map(aLong -> {
                    refreshToken(refreshTokenI);
                    return aLong;
                })
                .doFinally(() -> {
                    synchronized (AliLogClient.this) {
                        delayRefreshTokenDisposable = null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(i -> {

                }, throwable -> {

                });
    }

    /**
     * Reads the device's ANDROID_ID secure setting and returns an empty string in place of null.
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = "";
        }
        return id;
    }


    /**
     * Uses the same offline and in-flight guards as genLogClient and shares logStoreDisposable
     * with it, so a refresh is skipped while the producer is still being created. On success it
     * resets the token on the existing config and arms the next delayed refresh.
     */
    private synchronized void refreshToken(ILogStore refreshLogStoreI) {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }
        if (logStoreDisposable != null) {
            return;
        }
        logStoreDisposable = refreshLogStoreI.refreshLogStore()
                .doOnError(e -> {
                    debugLogE(String.format("refreshToken get log store fail: " + e.getMessage()));
                })
                .doFinally(() -> {
                    synchronized (AliLogClient.this) {
                        logStoreDisposable = null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(logStoreInfo -> {
                    config.resetSecurityToken(logStoreInfo.accessKeyId, logStoreInfo.accessKeySecret, logStoreInfo.securityToken);
                    delayRefreshToken(refreshLogStoreI, logStoreInfo);

                    if (aliLogListener != null) {
                        aliLogListener.onRefreshTokenSucc();
                    }

                }, throwable -> {
                    debugLogE("refreshToken error " + throwable.getMessage());

                });
    }

    /**
     * Sends the log with an empty topic.
     */
    public void addLog(Log log) {
        addLog("", log);
    }

    /**
     * Stops the worker, cancels pending credential work and destroys the producer. The worker
     * exits after its current sleep or poll of up to 500 ms, and a later addLog recreates both the
     * producer and a worker.
     */
    public void destroy() {
        if (worker != null) {
            worker.stopWorker();
        }

        if (delayRefreshTokenDisposable != null) {
            delayRefreshTokenDisposable.dispose();
            delayRefreshTokenDisposable = null;
        }
        if (logStoreDisposable != null) {
            logStoreDisposable.dispose();
            logStoreDisposable = null;
        }
        if (logClient != null) {
            logClient.destroyLogProducer();
            logClient = null;
        }
    }

    private void debugLogD(String txt) {
    }

    private void debugLogE(String txt) {
    }

    public void setAliLogListener(AliLogListener aliLogListener) {
        this.aliLogListener = aliLogListener;
    }

    /**
     * When the buffer is full, the oldest entries are polled off until 205 remain, so the new
     * entry makes 206. An interrupt ends the trimming early.
     */
    public synchronized void addLog(String topic, Log log) {
        if (buffer.size() >= BUFFER_SIZE) {
            while (buffer.size() > BUFFER_SIZE - CLEAR_SIE) {
                try {
                    buffer.poll(10, TimeUnit.MICROSECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        buffer.add(new TopicLog(topic, log));
        // Each call retries producer creation while it is missing, for example after an offline
        // start or a failed fetch.
        if (logClient == null) {
            genLogClient();
        }
        // Starts an upload thread on first use, and again after destroy has stopped the previous
        // one.
        if (worker == null || worker.isStop()) {
            worker = new UploadWorker();
            worker.start();
        }
    }

    /**
     * Optional callbacks with empty default bodies. onClientCreated and onRefreshTokenSucc are
     * invoked on io scheduler threads.
     */
    public interface AliLogListener {

        default void onRefreshTokenStart() {

        }

        default void onRefreshTokenSucc() {

        }

        default void onClientCreated() {

        }
    }

    /**
     * Destination and credentials returned by ILogStore. effectiveTime, in seconds, sets the delay
     * before the next refresh.
     */
    public static class LogStoreInfo implements Serializable {

        public final String endpoint;
        public final String project;
        public final String logStore;
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final int effectiveTime;// second

        public LogStoreInfo(String endpoint,
                            String project,
                            String logStore,
                            String accessKeyId,
                            String accessKeySecret,
                            String securityToken,
                            int effectiveTime) {
            this.endpoint = endpoint;
            this.project = project;
            this.logStore = logStore;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.effectiveTime = effectiveTime;
        }
    }

    /**
     * Pairs a log with the topic that UploadWorker writes into it as its "topic" content field.
     */
    public static class TopicLog implements Serializable {

        public final String topic;
        public final Log log;

        public TopicLog(String topic, Log log) {
            this.topic = topic;
            this.log = log;
        }
    }

    /**
     * The only consumer of buffer. While logClient is null it sleeps 500 ms and checks again;
     * otherwise it waits up to 500 ms for an entry, so the stop flag is rechecked at least that
     * often.
     */
    public class UploadWorker extends Thread {

        /**
         * Volatile, so a stopWorker call from another thread is seen by the loop.
         */
        volatile boolean stop;

        private UploadWorker() {
        }

        public boolean isStop() {
            return stop;
        }

        @Override
        public void run() {
            while (!stop) {
                if (logClient == null) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                try {
                    TopicLog topicLog = buffer.poll(500, TimeUnit.MILLISECONDS);
                    if (topicLog == null) {
                        continue;
                    }
                    // The topic is added just before the log is handed to the producer, even when
                    // it is the empty topic from addLog(Log).
                    topicLog.log.putContent("topic", topicLog.topic);
                    logClient.addLog(topicLog.log);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            stop = true;
        }

        public void stopWorker() {
            stop = true;
        }
    }
}
