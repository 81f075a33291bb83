/*
 * Creates the engine's player for this activity and shows it as the whole screen content once the
 * activity is created.
 */
package ru.welratix.kidszoo.lite;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Starts the engine's player with this activity and shows it as the content.
 */
public class UnityPlayerNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
