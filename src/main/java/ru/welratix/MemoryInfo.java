/*
 * Takes a snapshot of the app's heap in megabytes and its per-app memory class when constructed; a
 * field keeps its zero default if its reading fails.
 */
package ru.welratix;

import android.app.ActivityManager;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

class MemoryInfo {
    public float usedSize = 0f;
    public float freeSize = 0f;
    public float totalSize = 0f; // total heap allocated by process, in MB
    public float maxSize = 0f;
    public int memoryClass = 0; // per-app memory class from activity manager

    public MemoryInfo(){
        try {
            final Runtime info = Runtime.getRuntime();
            // Dividing bytes by 1024*1024 gives MB, so 8388608 bytes becomes 8.0.
            freeSize     = info.freeMemory()  / (1024f * 1024f);
            totalSize    = info.totalMemory() / (1024f * 1024f);
            usedSize     = totalSize - freeSize;
            maxSize      = info.maxMemory()   / (1024f * 1024f);

            final ActivityManager am = (ActivityManager)UnityPlayer.currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
            memoryClass = am.getMemoryClass();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
