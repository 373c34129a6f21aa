/* Stand-in for JPush JPushLocalNotification: the content of a local notification, which the push
   stand-in does not send, is accepted and kept nowhere. */
package cn.jpush.android.data;

public class JPushLocalNotification {

    public void setBuilderId(long builderId) {
    }

    public void setNotificationId(long notificationId) {
    }

    public void setBroadcastTime(long broadcastTime) {
    }

    public void setTitle(String title) {
    }

    public void setContent(String content) {
    }

    public void setExtras(String extras) {
    }
}
