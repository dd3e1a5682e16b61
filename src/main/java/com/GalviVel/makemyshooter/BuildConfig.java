package com.GalviVel.makemyshooter;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
