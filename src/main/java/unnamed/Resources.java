package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Images by id and by name, from "/" + id or name + ".png" among the resources. Art that is
 * missing gives the blank placeholder "/blank.png".
 */
public final class Resources {
  public static final int loadingIcon = 0;

  private static Hashtable images = new Hashtable();

  static {
    MultiME.classLoaded("Resources");
  }

  public static Image getImage(int id) {
    return load(String.valueOf(id));
  }

  public static FrameImage getFrameImage(String name) {
    return new FrameImage(load(name));
  }

  private static Image load(String name) {
    Image image = (Image) images.get(name);
    if (image == null) {
      try {
        image = Image.createImage("/" + name + ".png");
      } catch (Exception e) {
        image = load("blank");
      }
      images.put(name, image);
    }
    return image;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Resources");
    images = new Hashtable();
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    images = null;
  }
}
