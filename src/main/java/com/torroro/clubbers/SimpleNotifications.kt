/*
 * Schedules three reminder notifications with AlarmManager and posts them when the alarms fire.
 * scheduleAll cancels the earlier alarms and then sets one wake-up alarm per catalog entry, at a
 * random minute inside that entry's hour window tomorrow. Each alarm's PendingIntent is keyed by
 * the entry id as request code and its message as action; cancelAll rebuilds the same keys to find
 * them. onReceive reads the id back from the extra and skips the tasks reminder when notifications
 * are off. Otherwise it posts a notification whose tap opens StartActivity.
 */
package com.torroro.clubbers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.util.Log
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Random

class SimpleNotifications : BroadcastReceiver() {
    private val logTag = SimpleNotifications::class.java.simpleName

    companion object {
        val TAG = "SimpleNotifications"
        val notifIdExtra = "INTENT_NOTIF_ID"

        fun scheduleAll(context: Context) {
            // Clears alarms from any earlier call first, so calling scheduleAll again leaves one
            // alarm per entry.
            cancelAll(context)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            for (notif in NotifCatalog.getAll()) {
                Log.d(TAG, "Notif schedule time: " + Date(notif.time))

                val intent = Intent(context, SimpleNotifications::class.java)
                intent.action = notif.message
                intent.putExtra(notifIdExtra, notif.id)
                // Flags 0 reuse a matching PendingIntent if one exists; extras are not part of
                // matching, and the id extra always equals the request code anyway.
                val pendingIntent = PendingIntent.getBroadcast(context, notif.id, intent, 0)

                // From KitKat on, set may be deferred and batched, so setExact keeps the alarm at
                // its chosen time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, notif.time, pendingIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, notif.time, pendingIntent)
                }
            }
        }

        fun cancelAll(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            for (notif in NotifCatalog.getAll()) {
                val intent = Intent(context, SimpleNotifications::class.java)
                intent.action = notif.message
                // This intent has no extra, but PendingIntent matching ignores extras, so the id
                // and action still find the alarm that scheduleAll set.
                val pi = PendingIntent.getBroadcast(context, notif.id, intent, 0)
                alarmManager.cancel(pi)
            }
        }
    }

    object NotifCatalog {
        data class Notif(
                val id: Int,
                val message: String,
                val time: Long)

        /**
         * These times are computed on each read, so every scheduleAll picks fresh times tomorrow.
         */
        val rewardsNotif get() = Notif(1, "Check out Rewards", nextTriggerTime(12, 14))
        val tasksNotif get() = Notif(2, "Check out new Tasks", nextTriggerTime(13, 14))
        private val readyNotif get() = Notif(3, "New Rewards is Ready!", nextTriggerTime(15, 17))

        /**
         * Returns a time tomorrow inside [startHour, endHour). For example, (12, 14) gives 12:00
         * plus a random 0–119 minutes, so the result falls between 12:00:01 and 13:59:01.
         * Milliseconds are not cleared and keep the current value. endHour must be greater than
         * startHour, because nextInt throws when its bound is not positive.
         */
        fun nextTriggerTime(startHour: Int, endHour: Int): Long {
            val calendar = Calendar.getInstance()
            /**
             * Calendar is lenient by default, so day 366 or 367 rolls over into the next year.
             */
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)
            calendar.set(Calendar.HOUR_OF_DAY, startHour)
            calendar.set(Calendar.MINUTE, 0)
            calendar.add(Calendar.MINUTE, Random().nextInt((endHour - startHour) * 60))
            calendar.set(Calendar.SECOND, 1)
            return calendar.timeInMillis
        }

        /**
         * Unknown ids fall back to the rewards entry. Each property read builds a new Notif with a
         * fresh random time, but only id and message are used after this.
         */
        fun findById(id: Int): Notif {
            if (id == rewardsNotif.id)
                return rewardsNotif
            else if (id == tasksNotif.id)
                return tasksNotif
            else if (id == readyNotif.id)
                return readyNotif
            else
                return rewardsNotif
        }

        fun getAll(): ArrayList<Notif> {
            val result = ArrayList<Notif>()
            result.add(rewardsNotif)
            result.add(tasksNotif)
            result.add(readyNotif)
            return result
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra counts as the rewards id. A null intent gives null here, which the elvis
        // operator below also maps to rewards.
        val notifId = intent?.getIntExtra(notifIdExtra, NotifCatalog.rewardsNotif.id)
        // The application context must be a SimpleApp, or this cast throws.
        val app = context?.getApplicationContext() as SimpleApp

        // Only the tasks reminder checks this switch; the rewards and ready reminders are posted
        // even when it is off.
        if (notifId == NotifCatalog.tasksNotif.id && !app.isNotificationsEnabled()) {
            return
        }

        showNotification(context!!, NotifCatalog.findById(notifId ?: NotifCatalog.rewardsNotif.id))
    }

    private fun showNotification(context: Context, notif: NotifCatalog.Notif) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from O on. Creating one again with the same id keeps the existing
        // channel, so calling this before every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    NotificationChannel(
                            context.getString(R.string.app_name), context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT))
        }

        val intent = Intent(context, StartActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The request code is the entry id, so each entry gets its own content intent, and
        // FLAG_CANCEL_CURRENT replaces an older one for the same entry.
        val pendingIntent = PendingIntent.getActivity(context, notif.id, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        // Scales the launcher icon to the platform's large-icon size in pixels.
        val bitmapIcon = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher),
                context.getResources().getDimension(android.R.dimen.notification_large_icon_width).toInt(),
                context.getResources().getDimension(android.R.dimen.notification_large_icon_height).toInt(), false);

        val builder = NotificationCompat.Builder(context, context.getString(R.string.app_name))
                .setLargeIcon(bitmapIcon)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(notif.message)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setDefaults(5)
                .setVibrate(longArrayOf(0L))

        val notification = builder.build()
        // Posting with the entry id replaces a notification from that same entry that is still
        // showing.
        notificationManager.notify(notif.id, notification)
    }
}
