/*
 * Checks that SharedPrefsStore keeps values through the context rather than in the instance, and
 * that an absent key returns the caller's default.
 */
package app.sylarix.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// SylarixApplication is not in the build yet (README, "Left out of the build")
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsStoreTest {

    @Test
    public void aValuePutIsReadBackByAnotherStoreOnTheSameContext() {
        Context context = RuntimeEnvironment.getApplication();
        // This store is discarded at once, so the read below can only see the value through
        // storage reached via the context.
        new SharedPrefsStore(context).put("session", "abc");

        SharedPrefsStore store = new SharedPrefsStore(context);
        assertEquals("abc", store.get("session", "none"));
        assertEquals("none", store.get("missing", "none"));
    }
}
