/*
 * Central event pipeline. logEvent turns an event into a JSON string stamped with network label
 * and time, then hands it to a background worker handler as message 2. updateNetworkState keeps
 * networkType, online and onWifi current, and starts or cancels delayed worker messages as
 * connectivity changes. A single instance is created lazily by getInstance and requires the static
 * config to be set first. syncLock is shared with LogUploadTask so that checking for and
 * scheduling the 30-second message 3 happens as one step.
 */
package logstats;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import common.JsonUtil;
import common.Logger;

import app.request.RequestConfig;

import util.DeviceInfo;
import util.StackTraceFormatter;

import store.ConfigStore;
import store.DiskStore;

import http.HttpSender;
import http.RequestLock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogTracker {
    /**
     * Global configuration. It must be non-null before the first getInstance call, otherwise the
     * constructor throws.
     */
    public static LogConfig config;
    public static volatile LogTracker instance;
    public static final RequestLock requestLock = new RequestLock();
    public final ConfigStore configStore;

    /**
     * Label attached as network to every event; it is rewritten on each updateNetworkState call.
     */
    public String networkType;
    public boolean onWifi;
    /**
     * online reflects the last check. onWifi is only updated while online and keeps its previous
     * value when offline.
     */
    public boolean online;
    public final String[] eventTypes = {"action", "click", "show", "other", "actionName"};

    public final NetworkReceiver connectivityReceiver = new NetworkReceiver(this);

    public final TrackerHandler mainHandler;
    public final DeviceInfo deviceInfo;

    public final LogHandler workerHandler;
    public final HandlerThread workerThread;
    // log http 请求
    public final HttpSender httpSender;
    // local logs
    public final DiskStore logStore;
    public final Object syncLock = new Object();
    public final AtomicInteger counter;

    public static HttpSender getHttpSender(LogTracker logTracker) {
        return logTracker.httpSender;
    }

    public static Object getSyncLock(LogTracker logTracker) {
        return logTracker.syncLock;
    }

    public static ConfigStore getConfigStore(LogTracker logTracker) {
        return logTracker.configStore;
    }

    public static LogConfig getConfig() {
        return config;
    }

    public static LogHandler getWorkerHandler(LogTracker logTracker) {
        return logTracker.workerHandler;
    }

    /**
     * Lazily creates the single tracker on the first call. The constructor throws
     * IllegalStateException when config is null, so calling this before init fails and leaves
     * instance null, and a later call can try again.
     */
    public static synchronized LogTracker getInstance() {
        LogTracker current;
        synchronized (LogTracker.class) {
            if (instance == null) {
                synchronized (LogTracker.class) {
                    if (instance == null) {
                        instance = new LogTracker();
                    }
                }
            }
            current = instance;
        }
        return current;
    }

    private LogTracker() {
        if (config == null) {
            throw new IllegalStateException("YDLogTracker.init() must be called.");
        }
        httpSender = new HttpSender();
        logStore = new DiskStore(config.options.context);
        configStore = new ConfigStore(config.options.context);
        counter = new AtomicInteger();
        mainHandler = new TrackerHandler(this);
        // The worker thread must be started before getLooper is called; getLooper waits until the
        // thread has prepared its looper.
        HandlerThread handlerThread = new HandlerThread("logThread", 10);
        workerThread = handlerThread;
        // start task looper
        handlerThread.start();
        workerHandler = new LogHandler(this, this.workerThread.getLooper());
        // deviceInfo and workerHandler must both exist before updateNetworkState runs, because it
        // reads the operator name and posts worker messages.
        deviceInfo = DeviceInfo.get(config.options.context);
        updateNetworkState(config.options.context);
        // Network Change
        config.options.context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Message 1 is queued once at startup. It is removed again whenever the network is found
        // offline.
        workerHandler.sendEmptyMessage(1);
    }

    public final void updateNetworkState(Context context) {
        online = false;
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Starts true and is cleared below when the active network is not type 1. It only reaches
        // onWifi while online.
        boolean wifi = true;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            online = true;
        }
        String network = null;
        NetworkInfo connectedNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (connectedNetwork != null && connectedNetwork.isConnected()) {
            int type = connectedNetwork.getType();
            switch (type) {
                // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI; any other
                // type is named by getTypeName.
                case 0:
                    // mobile data is named by its subtype below
                    break;
                case 1:
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    // A quoted SSID has its surrounding quotes stripped, so an SSID reported as
                    // "Office" with quotes becomes Office. An unquoted SSID is taken as is, and a
                    // missing or empty one leaves network null.
                    if (connectionInfo == null || TextUtils.isEmpty(connectionInfo.getSSID())) {
                        break;
                    } else if (!connectionInfo.getSSID().startsWith("\"") || !connectionInfo.getSSID().endsWith("\"")) {
                        network = connectionInfo.getSSID();
                        break;
                    } else {
                        network = connectionInfo.getSSID().substring(1, connectionInfo.getSSID().length() - 1);
                        break;
                    }
                default:
                    network = connectedNetwork.getTypeName();
                    break;
            }
            // mobile data, and Wi-Fi without an SSID, are named by the subtype
            if (network == null) {
                // Telephony subtype codes 1 to 15 are bucketed into 2G, 3G and 4G, with only 13
                // giving 4G. Any other code falls back to the subtype name.
                switch (connectedNetwork.getSubtype()) {
                    case 1:
                        network = "2G";
                        break;
                    case 2:
                        network = "2G";
                        break;
                    case 3:
                        network = "3G";
                        break;
                    case 4:
                        network = "2G";
                        break;
                    case 5:
                        network = "3G";
                        break;
                    case 6:
                        network = "3G";
                        break;
                    case 7:
                        network = "2G";
                        break;
                    case 8:
                        network = "3G";
                        break;
                    case 9:
                        network = "3G";
                        break;
                    case 10:
                        network = "3G";
                        break;
                    case 11:
                        network = "2G";
                        break;
                    case 12:
                        network = "3G";
                        break;
                    case 13:
                        network = "4G";
                        break;
                    case 14:
                        network = "3G";
                        break;
                    case 15:
                        network = "3G";
                        break;
                    default:
                        network = connectedNetwork.getSubtypeName();
                        break;
                }
            }
        } else {
            network = "unknown";
        }
        // Collapses the label. 2G, 3G and 4G get the operator name and a space in front, so
        // subtype 13 ends as the operator name followed by 4G. unknown stays as it is. Every other
        // value, including an SSID, a type name or a subtype name, becomes wifi.
        String operatorName = this.deviceInfo.operatorName;
        if (network.equals("2G")) {
            network = operatorName + " 2G";
        } else if (network.equals("3G")) {
            network = operatorName + " 3G";
        } else if (network.equals("4G")) {
            network = operatorName + " 4G";
        } else if (network.equals("unknown")) {
            network = "unknown";
        } else {
            network = "wifi";
        }
        networkType = network;
        // While online, a single message 3 is kept pending 30000 ms ahead. The hasMessages check
        // under syncLock stops repeated connectivity broadcasts from stacking duplicates.
        if (online) {
            synchronized (syncLock) {
                if (!workerHandler.hasMessages(3)) {
                    workerHandler.sendEmptyMessageDelayed(3, 30000);
                }
            }
            NetworkInfo currentNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (currentNetwork == null || !currentNetwork.isConnected() || currentNetwork.getType() != 1) {
                wifi = false;
            }
            onWifi = wifi;
        } else {
            // When offline, pending messages 1 and 3 are cancelled. Message 3 is removed under
            // syncLock to match the scheduling side.
            workerHandler.removeMessages(1);
            synchronized (syncLock) {
                workerHandler.removeMessages(3);
            }
        }
    }

    /**
     * Builds one event record and queues it for the worker thread, returning right away. Fields
     * are written in order, so later puts win: network and uts first, then properties, then
     * extraFields, then event_value, and event_id last.
     */
    public final void logEvent(String serverKey, String eventId, Long eventValue, HashMap properties, HashMap extraFields) {
        RequestConfig requestConfig = (RequestConfig) config.options.servers.get(serverKey);
        // An unknown serverKey is logged with a stack trace and the event is dropped.
        if (requestConfig == null) {
            Logger.error(new StringBuilder("serverKey: ").append(serverKey).append(" 非法！").append(StackTraceFormatter.format(new Exception("see below"))).toString());
            return;
        }
        boolean legacyMode = false;
        if (requestConfig.isLegacyMode()) {
            legacyMode = true;
        }
        // start Log envent info
        HashMap baseFields = new HashMap();
        baseFields.put("network", networkType);
        baseFields.put("uts", String.valueOf(System.currentTimeMillis()));

        HashMap fields = new HashMap(baseFields);
        if (properties != null) {
            // In debug mode this only warns, by toast and log, about names outside [a-zA-Z0-9_]
            // and names that clash after lowercasing, such as userId and UserID. The properties
            // are still sent unchanged.
            if (config.options.debug) {
                HashSet seenKeys = new HashSet();
                Iterator keys = properties.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (!key.matches("[a-zA-Z0-9_]+")) {
                        Toast.makeText(config.options.context, "日志属性名“" + key + "”不合规则！详见LOG", 1).show();
                        Logger.warn("p", "日志属" +
                                "性名“" + key + "”不合规则！属性名必须是英文" +
                                "、数字、下划线构成。日志内容：\n" + properties.toString() + ", \n调用路径：\n" +
                                StackTraceFormatter.format(new Exception("see below")));
                    }
                    String lowerCase = key.toLowerCase(Locale.ENGLISH);
                    if (seenKeys.contains(lowerCase)) {
                        Toast.makeText(config.options.context, "日志属性名“" + key + "”发生重名！详见LOG", 1).show();
                        Logger.warn("p", "日志属性名“" +
                                key + "”转为小写后发生重名！日志内容：\n" + properties.toString() + ", \n调用路径：\n" +
                                StackTraceFormatter.format(new Exception("see below")));
                    } else {
                        seenKeys.add(lowerCase);
                    }
                }
            }
            // Legacy servers get the properties merged into the top level, where a property named
            // network or uts replaces the base field. Other servers get them nested under ex.
            if (legacyMode) {
                fields.putAll(properties);
            } else {
                fields.put("ex", properties);
            }
        }

        if (extraFields != null) {
            fields.putAll(extraFields);
        }
        if (eventValue != null) {
            fields.put("event_value", eventValue);
        }
        // event_id
        fields.put("event_id", eventId);
        String json = JsonUtil.toJson(Map.class, fields);
        Logger.debug("p", json);
        // The JSON and the server key travel in the message bundle under log and server. Message 2
        // is posted to workerHandler, whose looper runs on workerThread.
        Message message = Message.obtain();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("log", json);
        bundle.putString("server", serverKey);
        message.setData(bundle);
        workerHandler.sendMessage(message);

    }
}
