// Stand-in for Firebase Cloud Messaging's message (not served here): its data pairs and the notification part that the host hands over.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: data key-value pairs and, when the message has a title or body, its
 * notification. Keys "title", "body" and "image" form the notification; every other key is data.
 */
public class RemoteMessage {

    /** What the system shows for the message. */
    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Map<String, String> pairs) {
        data.putAll(pairs);
        // Real messages carry the notification in separate fields, so a data pair named title,
        // body or image stays in getData there; here it is taken out of the data.
        String title = data.remove("title");
        String body = data.remove("body");
        String image = data.remove("image");
        notification = title == null && body == null ? null
                : new Notification(title, body, image == null ? null : Uri.parse(image));
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
