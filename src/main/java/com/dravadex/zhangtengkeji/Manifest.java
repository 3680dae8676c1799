/*
 * Declares the name of one custom push-message permission for this package.
 */
package com.dravadex.zhangtengkeji;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dravadex.zhangtengkeji.permission.JPUSH_MESSAGE";
  }
}
