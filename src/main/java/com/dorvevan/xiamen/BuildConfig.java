package com.dorvevan.xiamen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
