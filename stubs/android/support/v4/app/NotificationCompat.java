// Stand-in for the support library's NotificationCompat (not served by any registry here), written
// over the framework Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Notification helpers. Only the builder is provided.
 */
public class NotificationCompat {

    private NotificationCompat() {
    }

    /**
     * Notification builder with the obfuscated one-letter setter names the app calls. Each setter
     * passes its value to a framework {@link Notification.Builder} on the given channel.
     */
    public static class Builder {

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /**
         * Sets the small icon.
         */
        public Builder a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /**
         * Sets whether the notification is cancelled when the user taps it.
         */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * Sets the title.
         */
        public Builder a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /**
         * Sets the content text.
         */
        public Builder b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /**
         * Sets the intent sent when the notification is tapped.
         */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /**
         * Sets the time shown for the notification, in milliseconds.
         */
        public Builder a(long when) {
            builder.setWhen(when);
            return this;
        }

        /**
         * Sets the defaults, a mask of Notification.DEFAULT_* flags.
         */
        @SuppressWarnings("deprecation")
        public Builder b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        /**
         * Builds the notification.
         *
         * @return a new {@link Notification} holding the values set so far
         */
        public Notification a() {
            return builder.build();
        }
    }
}
