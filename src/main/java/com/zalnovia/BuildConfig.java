package com.zalnovia;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zalnovia";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 92;
    public static final String VERSION_NAME = "4.0";
}
