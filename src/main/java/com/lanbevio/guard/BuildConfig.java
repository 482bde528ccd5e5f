package com.lanbevio.guard;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
