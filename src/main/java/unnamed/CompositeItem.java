package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A screen item made of rows of elements, one under the other; rows are added with
 * row.setParent(item). The screen makes the ItemHandler calls and paints it.
 */
public class CompositeItem extends Element implements ItemHandler {
  private Element owner;

  private int type;

  boolean focused;

  static {
    MultiME.classLoaded("CompositeItem");
  }

  public CompositeItem(Element owner, int type) {
    super(null);
    this.owner = owner;
    this.type = type;
  }

  public final Element getChild(int index) {
    return children[index];
  }

  public final boolean isFocused() {
    return focused;
  }

  public int getHeight() {
    return bounds.getHeight();
  }

  /**
   * Paints the item at (x, y). hidden is how much of it lies above the visible part and
   * visibleHeight how much of the screen is left below y.
   */
  public void paint(Graphics g, int x, int y, int hidden, int visibleHeight) {
    setPosition(x, y);
    paint(g);
  }

  public void onCommand(Screen target, int command) {}

  public void onShow() {}

  public void onHide() {}

  public void update() {}

  // Called by the screen after update, to take over what the user did.
  public void tick() {}

  public final Element getOwner() {
    return owner;
  }

  public String getTitle() {
    return null;
  }

  public int getType() {
    return type;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("CompositeItem");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
