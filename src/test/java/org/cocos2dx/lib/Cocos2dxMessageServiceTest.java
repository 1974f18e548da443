/*
 * Checks, under Robolectric, that starting the message service twice still yields only one
 * notification a minute, with ids counting up from 1000. The service is created and started,
 * started again a second later, and the shadow notification manager is then read twice, about a
 * minute apart; a second poller would raise the count at either check.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.hz.ys.baidu.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxMessageServiceTest {
    @Test
    public void startedTwicePostsOneNotificationAMinute() throws Exception {
        ServiceController<Cocos2dxMessageService> service =
                Robolectric.buildService(Cocos2dxMessageService.class).create().startCommand(0, 1);
        Thread.sleep(1000); // apart, so that two pollers would not post at the same instant
        service.startCommand(0, 2);
        ShadowNotificationManager posted = Shadows.shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        // After this wait exactly one notification is expected, and after one more minute exactly
        // two.
        Thread.sleep(70 * 1000);
        assertEquals(1, posted.size());
        // The first post uses id 1000, and the next post is expected under 1001.
        Notification n = posted.getNotification(1000);
        assertEquals(R.drawable.icon, n.icon);
        assertEquals("new messsage", n.tickerText);
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
        assertEquals("new message", Shadows.shadowOf(n).getContentTitle());
        assertEquals("ttttyes!", Shadows.shadowOf(n).getContentText());
        // The content intent must point at the app's own package.
        assertEquals("com.hz.ys.baidu", Shadows.shadowOf(n.contentIntent).getSavedIntent().getPackage());

        Thread.sleep(60 * 1000);
        assertEquals(2, posted.size());
        assertNotNull(posted.getNotification(1001));
    }
}
