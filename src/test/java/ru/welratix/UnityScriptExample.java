/*
 * Runs the app under Robolectric, prints what each DeviceTools call returns, and then prints every
 * share chooser it queued. Three shares go out: one with a picture and a null title, one with a
 * title, and one with text only. The loop then pulls the recorded chooser starts off the shadow
 * activity until none remain.
 */
package ru.welratix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import ru.welratix.kidszoo.lite.UnityPlayerActivity;

/** Plays the Unity scripts' part: starts the app, calls each DeviceTools job and prints the result. */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptExample {
    @Test
    public void run() {
        // The activity is built first so the player is in place before any DeviceTools call below.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        MemoryInfo m = DeviceTools.getMemoryInfo();
        System.out.println("bundle: " + DeviceTools.getBundleIdentifier() + " " + DeviceTools.getBundleVersion()
                + "\nsystem: " + DeviceTools.getSystemVersion() + " " + DeviceTools.getSystemLanguage()
                + "_" + DeviceTools.getSystemCountry() + "\nscreen: " + DeviceTools.getScreenSize()
                + "\nhumans_txt: " + DeviceTools.getResourceString("humans_txt")
                + "\napp_name: " + DeviceTools.getResourceString("app_name")
                + "\nmemory MB: free " + m.freeSize + ", total " + m.totalSize + ", used " + m.usedSize
                + ", max " + m.maxSize + ", class " + m.memoryClass);
        DeviceTools.share("Hi", "content://zoo/lion.png", null);
        DeviceTools.share("Hi", "Tell a friend");
        DeviceTools.share("Hi"); // the newest chooser is printed first
        IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // The stream extra prints null for the two text-only shares, and the null-title share
            // shows the default title Share.
            System.out.println("share: chooser \"" + started.intent.getStringExtra(Intent.EXTRA_TITLE)
                    + "\", request " + started.requestCode + ", " + send.getType() + ", \""
                    + send.getStringExtra(Intent.EXTRA_TEXT) + "\", " + send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
