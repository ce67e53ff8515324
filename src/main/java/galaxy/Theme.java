package galaxy;

import multime.MultiME;

// The program's colours.
public final class Theme {
  public static final int gradientTop = 0xf0f0ff;

  public static final int gradientBottom = 0x8890c0;

  public static final int focusColor = 0xff6600;

  public static final int frameLight = 0xe0e0e0;

  public static final int frameDark = 0x606060;

  public static final int background = 0xffffff;

  public static final int textColor = 0x000000;

  public static final int linkColor = 0x0000cc;

  static {
    MultiME.classLoaded("Theme");
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Theme");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
