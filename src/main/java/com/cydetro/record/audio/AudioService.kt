/*
 * Foreground service that keeps audio recording running behind a custom-layout notification on a
 * silent, low-importance channel. onCreate builds the notification and promotes the service to the
 * foreground at once. Each start command reposts it, and bound clients get the RecordBinder.
 * remoteViews is the expanded view's instance, so code that edits it must call postNotification
 * for the change to show.
 */
package com.cydetro.record.audio

import app.App
import recording.RecordBinder
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cydetro.record.R
import com.cydetro.record.home.MainActivity

class AudioService : Service() {
    /**
     * Stays null until onCreate builds it, so postNotification before then does nothing.
     */
    private var notification: Notification? = null

    private val binder = RecordBinder(this)

    fun postNotification() {
        notification?.let {
            // Same id that startForeground and onDestroy use, so this replaces the foreground
            // notification rather than adding a second one.
            NotificationManagerCompat.from(this).notify(1001, it)
        }
    }

    @JvmField var remoteViews: RemoteViews? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("1001", "record", NotificationManager.IMPORTANCE_LOW)
            // Clearing the sound keeps the channel silent on every repost.
            notificationChannel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationChannel)
        }

        remoteViews = RemoteViews(
            App.get().packageName, R.layout.record_notification_media
        )

        val notificationIntent = Intent(this, MainActivity::class.java)
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking a new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val broadcast = Intent("irecord.record.finish")
        broadcast.putExtra("record_status", 2)
        val cancel = Intent("irecord.record.finish")
        cancel.putExtra("record_status", 1)
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; UPDATE_CURRENT
        // refreshes the extras of an existing matching intent.
        val contentIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PendingIntent.getBroadcast(
            this,
            1,
            broadcast,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PendingIntent.getBroadcast(
            this,
            2,
            cancel,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //對Builder進行配置
        val builder = NotificationCompat.Builder(this, "1001")
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setCustomBigContentView(remoteViews)
        // This small view is a separate RemoteViews instance, so edits to remoteViews change only
        // the expanded layout.
        builder.setCustomContentView(
            RemoteViews(App.get().packageName, R.layout.record_notification_media)
        ) // 大、小视图样式一致
        builder.setSmallIcon(R.drawable.ic_notification)
        // A tap on the notification brings the app back to the running recording.
        builder.setContentIntent(contentIntent)
        val dropNotification = builder.build()
        notification = dropNotification

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R the microphone service type is passed, declaring microphone use for
            // this foreground service.
            startForeground(1001, dropNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(1001, dropNotification)
        }
    }

    override fun onDestroy() {
        NotificationManagerCompat.from(this).cancel(1001)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        postNotification()
        return super.onStartCommand(intent, flags, startId)
    }
}
