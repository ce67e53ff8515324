package unnamed;

import galaxy.Theme;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A list to pick one item from: the cursor marks an item, and select makes it the selection
 * until clearSelection.
 */
public final class ListView {
  private String[] items = new String[0];

  private int cursor;

  private int selected = -1;

  static {
    MultiME.classLoaded("ListView");
  }

  public final void setItems(String[] items) {
    this.items = items;
    cursor = 0;
    selected = -1;
  }

  public final String getItem(int index) {
    return items[index];
  }

  // Moves the cursor by delta, no further than the first or the last item.
  public final void moveCursor(int delta) {
    cursor = Math.max(0, Math.min(items.length - 1, cursor + delta));
  }

  public final void select() {
    selected = cursor;
  }

  public final boolean hasSelection() {
    return selected >= 0;
  }

  public final int getSelectedIndex() {
    return selected;
  }

  public final void clearSelection() {
    selected = -1;
  }

  // Draws the items at the top left of the clip, the one under the cursor on the focus colour.
  public final void paint(Graphics g) {
    BitmapFont font = Browser.getFont(0);
    int x = g.getClipX();
    int y = g.getClipY();
    int w = g.getClipWidth();
    int h = font.getHeight();
    Rect.fillRect(g, x, y, w, items.length * h, Theme.background);
    for (int i = 0; i < items.length; i++) {
      if (i == cursor) {
        Rect.fillRect(g, x, y + i * h, w, h, Theme.focusColor);
      }
      g.setColor(Theme.textColor);
      font.drawString(items[i], x + 2, y + i * h, 0, g);
    }
    Rect.drawRect(g, x, y, w, items.length * h, Theme.frameDark);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ListView");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
