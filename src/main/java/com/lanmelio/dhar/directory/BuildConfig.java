package com.lanmelio.dhar.directory;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
