package com.fensazo.wsjtds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.xr.gz.xrjt";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "WeiShangJieTuBao";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.1";
    public static final boolean LOG_DEBUG = false;
}
