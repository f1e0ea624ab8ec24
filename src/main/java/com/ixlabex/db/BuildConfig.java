package com.ixlabex.db;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
