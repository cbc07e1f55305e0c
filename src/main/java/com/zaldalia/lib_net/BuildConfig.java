package com.zaldalia.lib_net;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pub";
  public static final String BASE_URL = "http://feedback.example:8090/DCToken/";
  public static final String LIBRARY_PACKAGE_NAME = "com.zaldalia.lib_net";
}
