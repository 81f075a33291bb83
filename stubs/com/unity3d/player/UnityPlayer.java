// Stand-in for the Unity engine's player, which is not rebuilt here: a plain view that records
// the activity it was made with, as the engine does for the scripts' Java calls.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    /**
     * Unlike Unity's player, starts no engine and only records the activity.
     */
    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
