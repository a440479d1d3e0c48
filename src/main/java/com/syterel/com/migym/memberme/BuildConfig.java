package com.syterel.com.migym.memberme;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syterel.com.migym.clubsport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "clubsport_san_ramon";
  public static final int VERSION_CODE = 292;
  public static final String VERSION_NAME = "110.5.6";
}
