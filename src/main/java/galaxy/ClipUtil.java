package galaxy;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

// Keeps one clip so that it can be given back after drawing in a narrower one.
public final class ClipUtil {
  private static int[] saved = new int[4];

  static {
    MultiME.classLoaded("ClipUtil");
  }

  public static void saveClip(Graphics g) {
    saved = new int[] {g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()};
  }

  public static void restoreClip(Graphics g) {
    g.setClip(saved[0], saved[1], saved[2], saved[3]);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ClipUtil");
    saved = new int[4];
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    saved = null;
  }
}
