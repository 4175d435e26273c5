package com.elrezo.baohumengbao;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
