/*
 * Tests SimpleNotifications: the alarms set when the app starts, the trigger times NotifCatalog
 * picks, and the notification its receiver posts. receive calls onReceive directly with an id
 * extra and reads back what NotificationManager holds under that id. Windows are checked as
 * half-open ranges between two tomorrowAt instants.
 */
package com.torroro.clubbers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.torroro.clubbers.SimpleNotifications.NotifCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SimpleNotificationsTest {
    private val app = RuntimeEnvironment.getApplication() as SimpleApp
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Seconds are set to 1 and milliseconds to 0, so both ends of a window are exact instants one
     * second past the hour.
     */
    private fun tomorrowAt(hour: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 1)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun receive(id: Int): Notification? {
        SimpleNotifications().onReceive(app, Intent().putExtra(SimpleNotifications.notifIdExtra, id))
        return shadowOf(notifications).getNotification(id)
    }

    @Test
    fun theAppStartSetsThreeAlarmsForTomorrowInTheirWindows() {
        // Alarms are keyed by the action of each PendingIntent's saved intent, which holds the
        // message text.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
                .associateBy { shadowOf(it.operation).savedIntent.action }
        val windows = mapOf("Check out Rewards" to (12 to 14), "Check out new Tasks" to (13 to 14),
                "New Rewards is Ready!" to (15 to 17))
        assertEquals(windows.keys, alarms.keys)
        for ((message, window) in windows) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarms[message]!!.type)
            // Each alarm must be RTC_WAKEUP and fall inside tomorrow's window; for example, Check
            // out Rewards must fall from 12:00:01 up to, but not including, 14:00:01.
            assertTrue(alarms[message]!!.triggerAtTime in tomorrowAt(window.first) until tomorrowAt(window.second))
        }
    }

    @Test
    fun nextTriggerTimeStaysInsideItsWindow() {
        // Repeated calls check that every result lands in the window.
        repeat(200) {
            assertTrue(NotifCatalog.nextTriggerTime(12, 13) in tomorrowAt(12) until tomorrowAt(13))
        }
    }

    @Test
    fun anAlarmShowsItsNotificationThatOpensTheStartScreen() {
        val shown = receive(NotifCatalog.rewardsNotif.id)!!
        assertEquals("Clubbers", shown.channelId)
        assertEquals("Clubbers", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Check out Rewards", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.mipmap.ic_launcher, shown.smallIcon.resId)
        assertEquals(StartActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun theTasksNotificationShowsOnlyWhileNotificationsAreEnabled() {
        app.setNotificationsEnabled(false)
        // With notifications off the tasks notification is not posted, while id 3 still posts New
        // Rewards is Ready!.
        assertNull(receive(NotifCatalog.tasksNotif.id))
        assertEquals("New Rewards is Ready!", receive(3)!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        app.setNotificationsEnabled(true)
        assertEquals("Check out new Tasks", receive(NotifCatalog.tasksNotif.id)!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // An unknown id, 42, falls back to the rewards notification.
        assertEquals(NotifCatalog.rewardsNotif.message, NotifCatalog.findById(42).message)
    }
}
