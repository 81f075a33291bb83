package ru.welratix.kidszoo.lite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
