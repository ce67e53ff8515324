package unnamed;

import galaxy.Theme;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class Painter {
  static {
    MultiME.classLoaded("Painter");
  }

  // A scroll bar track with its outline.
  public static void drawScrollBar(Graphics g, int x, int y, int width, int height) {
    Rect.fillRect(g, x, y, width, height, Theme.frameLight);
    Rect.drawRect(g, x, y, width, height, Theme.frameDark);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Painter");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
