/*
 * Subclasses UnityPlayerNativeActivity in this package without adding or overriding any members.
 */
package ru.welratix.kidszoo.lite;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
