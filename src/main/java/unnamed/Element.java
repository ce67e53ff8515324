package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A box on a page holding child elements. container is the element at the top of the tree the
 * element sits in.
 */
public class Element {
  public Rect bounds = new Rect();

  public Browser browser;

  public Element container;

  public Element parent;

  public Element[] children = new Element[0];

  public int childCount;

  public boolean drawsBackground;

  public boolean drawsBorder;

  // 0 left, 1 centre, 2 right.
  public int alignment;

  public int verticalAlignment;

  // Negative for links, 2 in magnitude when highlighted; 0 for plain text.
  public int linkStyle;

  static {
    MultiME.classLoaded("Element");
  }

  public Element(Browser browser) {
    this.browser = browser;
    container = this;
  }

  // Adds this element as the last child of parent.
  public void setParent(Element parent) {
    this.parent = parent;
    container = parent.container;
    Element[] items = new Element[parent.childCount + 1];
    System.arraycopy(parent.children, 0, items, 0, parent.childCount);
    items[parent.childCount] = this;
    setChildren(parent, items, 0);
  }

  // Gives owner the items as its children; a plain page makes no use of the kind.
  public void setChildren(Element owner, Element[] items, int kind) {
    owner.children = items;
    owner.childCount = items.length;
  }

  public void setWidth(int width) {
    bounds.setSize(width, bounds.getHeight());
  }

  public void setHeight(int height) {
    bounds.setSize(bounds.getWidth(), height);
  }

  // Moves the element and its children with it.
  public void setPosition(int x, int y) {
    for (int i = 0; i < childCount; i++) {
      Rect r = children[i].bounds;
      children[i].setPosition(r.getX() + x - bounds.getX(), r.getY() + y - bounds.getY());
    }
    bounds.setPosition(x, y);
  }

  public void setHAlign(int alignment) {
    this.alignment = alignment;
  }

  public void setVAlign(int alignment) {
    verticalAlignment = alignment;
  }

  // The width of the widest child.
  public int getPreferredWidth() {
    int width = 0;
    for (int i = 0; i < childCount; i++) {
      width = Math.max(width, children[i].getPreferredWidth());
    }
    return width;
  }

  // The height from the last layout.
  public int getPreferredHeight() {
    return bounds.getHeight();
  }

  // The width of the parent, or of the container at the top.
  public int getAvailableWidth() {
    return (parent != null ? parent : container).bounds.getWidth();
  }

  // Places the children one under the other.
  protected void layout(int x, int y, int width) {
    bounds.setPosition(x, y);
    int bottom = y;
    for (int i = 0; i < childCount; i++) {
      children[i].layout(x, bottom, width);
      bottom = children[i].bounds.getBottom();
    }
    bounds.setSize(width, bottom - y);
  }

  protected void paint(Graphics g) {
    for (int i = 0; i < childCount; i++) {
      children[i].paint(g);
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Element");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
