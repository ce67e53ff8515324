package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ListMenu extends FieldItem {
  private ListView list = null;

  static {
    MultiME.classLoaded("ao");
  }

  public ListMenu(Screen parent, String text, String[] items) {
    super(null, null, null, text, "---", 10, 0, false);
    this.list = new ListView();
    this.list.setItems(items);
  }

  public final ListView getList() {
    return this.list;
  }

  public final void paintList(Graphics g) {
    this.list.paint(g);
  }

  /**
   * visibleHeight is overwritten before the scroll bar uses it, by the height less 4.
   */
  public final void paint(Graphics g, int x, int y, int hidden, int visibleHeight) {
    super.paint(g, x, y, hidden, visibleHeight);
    visibleHeight = this.getHeight() - 4;
    // The scroll bar is 10 pixels wide and sits 2 pixels inside the right edge.
    Painter.drawScrollBar(g, x + this.getWidth() - 10 - 2, y + 2, 10, visibleHeight);
  }

  // Takes over the item picked in the list.
  public final void tick() {
    if (this.list != null && this.list.hasSelection()) {
      int i = this.list.getSelectedIndex();
      this.setText(this.list.getItem(i));
      // Clearing the selection means each pick is copied into the text only once.
      this.list.clearSelection();
    }
  }

  public final int getType() {
    return 3;
  }

  public final void onCommand(Screen parent, int command) {
    // Only commands 4, 12 and 14 activate this item; all others are ignored.
    switch (command) {
      case 4:
      case 12:
      case 14:
        parent.activate(this);
        break;
      default:
        break;
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ao");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
