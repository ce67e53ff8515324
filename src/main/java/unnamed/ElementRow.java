package unnamed;

import multime.MultiME;

// A row of elements side by side; the last one takes the width that is left.
public final class ElementRow extends Element {
  static {
    MultiME.classLoaded("ElementRow");
  }

  public ElementRow() {
    super(null);
  }

  public final Element getElement(int index) {
    return children[index];
  }

  protected final void layout(int x, int y, int width) {
    bounds.setPosition(x, y);
    int left = x;
    int height = 0;
    for (int i = 0; i < childCount; i++) {
      Element e = children[i];
      e.layout(left, y, i == childCount - 1 ? x + width - left : e.getPreferredWidth());
      left = e.bounds.getRight();
      height = Math.max(height, e.bounds.getHeight());
    }
    bounds.setSize(width, height);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ElementRow");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
