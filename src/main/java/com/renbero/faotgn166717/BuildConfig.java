package com.renbero.faotgn166717;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
