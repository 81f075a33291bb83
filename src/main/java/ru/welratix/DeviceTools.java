/*
 * Static helpers that reach the running app through UnityPlayer.currentActivity, so that activity
 * must be set before any call that uses it. They report the package name and version, the OS
 * release, the default locale's language and country, the screen size and a heap snapshot. They
 * also resolve string resources by name and open the system share chooser, always under one
 * request code.
 */
package ru.welratix;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class DeviceTools {
    final static private String logId = DeviceTools.class.getSimpleName();

    /**
     * Every share overload passes this request code, so a result arrives under 10 whichever
     * overload started the chooser.
     */
    private final static int shareResultCode = 10;

    static public String getBundleIdentifier() {
        return UnityPlayer.currentActivity.getPackageName();
    }

    static public String getBundleVersion() {
        String bundleVersion;
        try {
            // Flags 0 ask only for basic package info, read for the app's own package as given by
            // getBundleIdentifier.
            bundleVersion = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(getBundleIdentifier(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup returns this placeholder instead of throwing to the caller.
            bundleVersion = "[undefined due error]";
        }
        return bundleVersion;
    }

    static public String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    static public String getSystemLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    static public String getSystemCountry() {
        return java.util.Locale.getDefault().getCountry();
    }

    static public void share(String text, String pictureUri, String shareTitle) {
        // A null title falls back to "Share" as the chooser heading.
        if (null == shareTitle) {
            shareTitle = "Share";
        }

        final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.parse(pictureUri));

        UnityPlayer.currentActivity.startActivityForResult(Intent.createChooser(sharingIntent, shareTitle), shareResultCode);
    }

    static public void share(String text, String shareTitle) {
        if (null == shareTitle) {
            shareTitle = "Share";
        }

        final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        UnityPlayer.currentActivity.startActivityForResult(Intent.createChooser(sharingIntent, shareTitle), shareResultCode);
    }

    static public void share(String text) {
        // Passing null makes the two-argument overload use its default "Share" title.
        share(text, null);
    }

    static public Point getScreenSize() {
        Point size = new Point();
        WindowManager w = UnityPlayer.currentActivity.getWindowManager();
        // API 13 and later fill the Point through getSize, while older releases read width and
        // height separately.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
        }
        else {
            size.x = w.getDefaultDisplay().getWidth();
            size.y = w.getDefaultDisplay().getHeight();
        }
        return size;
    }

    static public String getResourceString(String id) {
        android.content.res.Resources res = UnityPlayer.currentActivity.getResources();
        // Looks the name up as a string resource in this package; an unknown name gives identifier
        // 0, which getString rejects with Resources.NotFoundException.
        return res.getString(res.getIdentifier(id, "string", getBundleIdentifier()));
    }

    static public MemoryInfo getMemoryInfo() {
        return new MemoryInfo();
    }
}
