/*
 * Starts MainActivity under Robolectric and checks that it is the package's launch target and that
 * its web view loads the local address.
 */
package ir.dalberia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher's MainActivity under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loadsTheApp() {
        // setupActivity runs the activity through create, start and resume before returning.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // If the package has no launch intent, getComponent is called on null and the test fails
        // with an exception.
        assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage("ir.dalberia.app").getComponent());
        // The shadow keeps the last URL given to the web view.
        assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
