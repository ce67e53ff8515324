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
   * The last two parameters are overwritten before use by the height less 4.
   */
  public final void paint(Graphics g, int coveredW, int coveredH, int viewW, int viewH) {
    super.paint(g, coveredW, coveredH, viewW, viewH);
    viewH = this.getHeight() - 4;
    // The scroll bar is 10 pixels wide and sits 2 pixels inside the right edge.
    Painter.drawScrollBar(g, coveredW + this.getWidth() - 10 - 2, coveredH + 2, 10, viewH);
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

  public final void onCommand(Screen parent, int keyState) {
    // Only commands 4, 12 and 14 activate this item; all others are ignored.
    switch (keyState) {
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
