/*
 * Robolectric tests that start UnityPlayerActivity and check what the app reports through
 * DeviceTools. Each test gets a freshly built activity from startApp, and the DeviceTools calls
 * take no activity argument, so they only run after that setup. The launch test checks that the
 * player view fills the content and that the manifest's launcher entry names this activity. Share
 * tests read the queued chooser intents back through nextShare. Other tests shape the emulated
 * device with config qualifiers, the default locale or shadow services.
 */
package ru.welratix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import ru.welratix.kidszoo.lite.R;
import ru.welratix.kidszoo.lite.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private UnityPlayerActivity activity;

    @Before
    public void startApp() {
        // setup() drives the activity through create, start and resume, so onCreate has already
        // put the player in place before any test body runs.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void launcherActivityShowsThePlayer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The player's constructor stores the activity in this static field, so it holds whichever
        // activity was built most recently.
        assertSame(activity, UnityPlayer.currentActivity);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(R.string.app_name, activity.getApplicationInfo().labelRes);
        assertEquals(R.drawable.app_icon, activity.getApplicationInfo().icon);
    }

    @Test
    public void bundleIdentityComesFromTheManifest() {
        assertEquals("ru.welratix.kidszoo.lite", DeviceTools.getBundleIdentifier());
        assertEquals("1.0", DeviceTools.getBundleVersion());
        // With the package removed, the version lookup can no longer find it, and DeviceTools is
        // expected to answer with its fallback text instead of throwing.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        assertEquals("[undefined due error]", DeviceTools.getBundleVersion());
    }

    @Test
    public void systemInfoComesFromAndroidAndTheLocale() {
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("15", DeviceTools.getSystemVersion());
        assertEquals("ru", DeviceTools.getSystemLanguage());
        assertEquals("RU", DeviceTools.getSystemCountry());
    }

    private Intent nextShare(String title, String type) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Every chooser is expected under request code 10. Callers must have shared the text
        // Hello, since that text is checked here.
        assertEquals(10, started.requestCode);
        assertEquals(title, started.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    @Test
    public void shareTextUsesTheTitleOrShare() {
        DeviceTools.share("Hello", "Tell");
        nextShare("Tell", "text/plain");
        DeviceTools.share("Hello");
        nextShare("Share", "text/plain");
    }

    @Test
    public void shareWithPictureSendsTheParsedUri() {
        DeviceTools.share("Hello", "content://zoo/lion.png", null);
        Intent send = nextShare("Share", "image/*");
        assertEquals(Uri.parse("content://zoo/lion.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeIsTheDisplaysInPixels() {
        // xhdpi is density 2.0, so 360 by 640 dp gives 720 by 1280 pixels.
        assertEquals(new Point(720, 1280), DeviceTools.getScreenSize());
    }

    @Test
    public void resourceStringsAreFoundByName() {
        assertEquals("Made by the Kids Zoo team.", DeviceTools.getResourceString("humans_txt"));
        assertEquals("Kids Zoo Lite", DeviceTools.getResourceString("app_name"));
        assertThrows(Resources.NotFoundException.class, () -> DeviceTools.getResourceString("no_such_string"));
    }

    @Test
    public void memoryInfoHasUsedHeapAndMemoryClass() {
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(96);
        MemoryInfo info = DeviceTools.getMemoryInfo();
        // Used heap is expected to equal total minus free exactly, hence the zero delta.
        assertEquals(info.totalSize - info.freeSize, info.usedSize, 0f);
        assertEquals(96, info.memoryClass);
    }
}
