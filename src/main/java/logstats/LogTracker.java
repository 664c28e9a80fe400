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
import common.Logger2;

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
    public static LogConfig config;
    public static volatile LogTracker instance;
    public static final RequestLock requestLock = new RequestLock();
    public final ConfigStore configStore;

    public String networkType;
    public boolean onWifi;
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

    public static synchronized LogTracker getInstance() {
        LogTracker instance2;
        synchronized (LogTracker.class) {
            if (instance == null) {
                synchronized (LogTracker.class) {
                    if (instance == null) {
                        instance = new LogTracker();
                    }
                }
            }
            instance2 = instance;
        }
        return instance2;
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
        HandlerThread handlerThread = new HandlerThread("logThread", 10);
        workerThread = handlerThread;
        // start task looper
        handlerThread.start();
        workerHandler = new LogHandler(this, this.workerThread.getLooper());
        deviceInfo = DeviceInfo.get(config.options.context);
        updateNetworkState(config.options.context);
        // Network Change
        config.options.context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        workerHandler.sendEmptyMessage(1);
    }

    public final void updateNetworkState(Context context) {
        online = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean z = true;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            online = true;
        }
        String str = null;
        NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
            int type = activeNetworkInfo2.getType();
            switch (type) {
                case 0:
                    // mobile data is named by its subtype below
                    break;
                case 1:
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo == null || TextUtils.isEmpty(connectionInfo.getSSID())) {
                        break;
                    } else if (!connectionInfo.getSSID().startsWith("\"") || !connectionInfo.getSSID().endsWith("\"")) {
                        str = connectionInfo.getSSID();
                        break;
                    } else {
                        str = connectionInfo.getSSID().substring(1, connectionInfo.getSSID().length() - 1);
                        break;
                    }
                default:
                    str = activeNetworkInfo2.getTypeName();
                    break;
            }
            // mobile data, and Wi-Fi without an SSID, are named by the subtype
            if (str == null) {
                switch (activeNetworkInfo2.getSubtype()) {
                    case 1:
                        str = "2G";
                        break;
                    case 2:
                        str = "2G";
                        break;
                    case 3:
                        str = "3G";
                        break;
                    case 4:
                        str = "2G";
                        break;
                    case 5:
                        str = "3G";
                        break;
                    case 6:
                        str = "3G";
                        break;
                    case 7:
                        str = "2G";
                        break;
                    case 8:
                        str = "3G";
                        break;
                    case 9:
                        str = "3G";
                        break;
                    case 10:
                        str = "3G";
                        break;
                    case 11:
                        str = "2G";
                        break;
                    case 12:
                        str = "3G";
                        break;
                    case 13:
                        str = "4G";
                        break;
                    case 14:
                        str = "3G";
                        break;
                    case 15:
                        str = "3G";
                        break;
                    default:
                        str = activeNetworkInfo2.getSubtypeName();
                        break;
                }
            }
        } else {
            str = "unknown";
        }
        String deviceInfo = this.deviceInfo.operatorName;
        if (str.equals("2G")) {
            str = deviceInfo + " 2G";
        } else if (str.equals("3G")) {
            str = deviceInfo + " 3G";
        } else if (str.equals("4G")) {
            str = deviceInfo + " 4G";
        } else if (str.equals("unknown")) {
            str = "unknown";
        } else {
            str = "wifi";
        }
        networkType = str;
        if (online) {
            synchronized (syncLock) {
                if (!workerHandler.hasMessages(3)) {
                    workerHandler.sendEmptyMessageDelayed(3, 30000);
                }
            }
            NetworkInfo activeNetworkInfo3 = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo3 == null || !activeNetworkInfo3.isConnected() || activeNetworkInfo3.getType() != 1) {
                z = false;
            }
            onWifi = z;
        } else {
            workerHandler.removeMessages(1);
            synchronized (syncLock) {
                workerHandler.removeMessages(3);
            }
        }
    }

    public final void logEvent(String str, String str2, Long l, HashMap hashMap, HashMap hashMap2) {
        RequestConfig requestConfig = (RequestConfig) config.options.servers.get(str);
        if (requestConfig == null) {
            Logger2.error(new StringBuilder("serverKey: ").append(str).append(" 非法！").append(StackTraceFormatter.format(new Exception("see below"))).toString());
            return;
        }
        boolean z = false;
        if (requestConfig.isLegacyMode()) {
            z = true;
        }
        // start Log envent info
        HashMap hashMap3 = new HashMap();
        hashMap3.put("network", networkType);
        hashMap3.put("uts", String.valueOf(System.currentTimeMillis()));

        HashMap hashMap4 = new HashMap(hashMap3);
        if (hashMap != null) {
            if (config.options.debug) {
                HashSet hashSet = new HashSet();
                Iterator it = hashMap.keySet().iterator();
                while (it.hasNext()) {
                    String str3 = (String) it.next();
                    if (!str3.matches("[a-zA-Z0-9_]+")) {
                        Toast.makeText(config.options.context, "日志属性名“" + str3 + "”不合规则！详见LOG", 1).show();
                        Logger2.warn("p", "日志属" +
                                "性名“" + str3 + "”不合规则！属性名必须是英文" +
                                "、数字、下划线构成。日志内容：\n" + hashMap.toString() + ", \n调用路径：\n" +
                                StackTraceFormatter.format(new Exception("see below")));
                    }
                    String lowerCase = str3.toLowerCase(Locale.ENGLISH);
                    if (hashSet.contains(lowerCase)) {
                        Toast.makeText(config.options.context, "日志属性名“" + str3 + "”发生重名！详见LOG", 1).show();
                        Logger2.warn("p", "日志属性名“" +
                                str3 + "”转为小写后发生重名！日志内容：\n" + hashMap.toString() + ", \n调用路径：\n" +
                                StackTraceFormatter.format(new Exception("see below")));
                    } else {
                        hashSet.add(lowerCase);
                    }
                }
            }
            if (z) {
                hashMap4.putAll(hashMap);
            } else {
                hashMap4.put("ex", hashMap);
            }
        }

        if (hashMap2 != null) {
            hashMap4.putAll(hashMap2);
        }
        if (l != null) {
            hashMap4.put("event_value", l);
        }
        // event_id
        hashMap4.put("event_id", str2);
        String l2 = JsonUtil.toJson(Map.class, hashMap4);
        Logger2.debug("p", l2);
        Message obtain = Message.obtain();
        obtain.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("log", l2);
        bundle.putString("server", str);
        obtain.setData(bundle);
        workerHandler.sendMessage(obtain);

    }
}
