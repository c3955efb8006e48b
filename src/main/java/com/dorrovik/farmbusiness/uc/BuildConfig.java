package com.dorrovik.farmbusiness.uc;

public final class BuildConfig {

    public static final boolean DEBUG = true;

}
