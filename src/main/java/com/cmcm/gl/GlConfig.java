/*
 * Holds fixed build constants: release build type, debugging off, version code -1, and empty
 * suffix and flavor.
 */
package com.cmcm.gl;

public final class GlConfig {
  public static final String PACKAGE_NAME = "com.cmcm.gl";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = -1;
  public static final String VERSION_SUFFIX = "";
  public static final String FLAVOR = "";
}
