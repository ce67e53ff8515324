package unnamed;

import galaxy.Theme;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

// One picture of an animation; with a background it is drawn on a filled rectangle.
public final class FrameImage {
  public final Image image;

  private boolean background;

  static {
    MultiME.classLoaded("FrameImage");
  }

  public FrameImage(Image image) {
    this.image = image;
  }

  public final void setBackground(boolean background) {
    this.background = background;
  }

  public final void paint(Graphics g, int x, int y, int anchor) {
    if (background) {
      Rect.fillRect(g, x, y, image.getWidth(), image.getHeight(), Theme.background);
    }
    g.drawImage(image, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("FrameImage");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
