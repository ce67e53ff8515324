/*
 * Draws one image looked up by id through Resources. Both the preferred width and the layout size
 * come from that image, so a row gives the icon exactly the image's width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

// An element showing the image of its id.
public final class Icon extends Element {
  private int imageId;

  static {
    MultiME.classLoaded("Icon");
  }

  public Icon(int imageId) {
    super(null);
    this.imageId = imageId;
  }

  public final int getImageId() {
    return imageId;
  }

  /**
   * Bounds keep the old image's size until layout runs again.
   */
  public final void setImageId(int imageId) {
    this.imageId = imageId;
  }

  public final int getPreferredWidth() {
    return Resources.getImage(imageId).getWidth();
  }

  protected final void layout(int x, int y, int width) {
    Image image = Resources.getImage(imageId);
    // The width passed in is not used, so even a row's last element keeps the image's own width.
    bounds.setBounds(x, y, image.getWidth(), image.getHeight());
  }

  protected final void paint(Graphics g) {
    g.drawImage(Resources.getImage(imageId), bounds.getX(), bounds.getY(), Graphics.TOP | Graphics.LEFT);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Icon");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
