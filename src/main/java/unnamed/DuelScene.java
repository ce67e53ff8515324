package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class DuelScene extends CompositeItem {
  static {
    MultiME.classLoaded("ae");
  }

  /**
   * element is not passed on; the parent gets null.
   */
  public DuelScene(Element element, int type) {
    super(null, type);
  }

  public final void update() {
    Element item;
    // Only a focused scene scrolls the text of its second element.
    if ((item = ((ElementRow) this.getChild(0)).getElement(1)) instanceof TextLine && this.isFocused()) {
      ((TextLine) item).startScrolling();
    }
  }

  public final void paint(Graphics g, int x, int y, int hidden, int visibleHeight) {
    // Draws only when hidden is zero or less and visibleHeight is at least the height.
    if (hidden > 0) {
      return;
    }

    if (visibleHeight < this.getHeight()) {
      return;
    }

    super.paint(g, x, y, hidden, visibleHeight);
  }

  // Switches the first element's image from 505 to 504.
  public final void onShow() {
    super.onShow();
    Element element;
    if ((element = ((ElementRow) this.getChild(0)).getElement(0)) instanceof Icon && ((Icon) element).getImageId() == 505) {
      ((Icon) element).setImageId(504);
    }
  }

  // Stops the text line and switches the image back from 504 to 505.
  public final void onHide() {
    super.onHide();
    Element element;
    // If the second element is not a TextLine, the image is left as it is.
    if (!((element = ((ElementRow) this.getChild(0)).getElement(1)) instanceof TextLine)) {
      return;
    }

    ((TextLine) element).stopScrolling();

    if ((element = ((ElementRow) this.getChild(0)).getElement(0)) instanceof Icon && ((Icon) element).getImageId() == 504) {
      ((Icon) element).setImageId(505);
    }
  }

  public final String toString() {
    return ((TextLine) ((ElementRow) this.getChild(0)).getElement(1)).toString();
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ae");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
