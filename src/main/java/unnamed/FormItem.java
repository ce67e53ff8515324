package unnamed;

import multime.MultiME;

/**
 * A field in a form row. The row is also its editor. The width is in pixels, or, when the
 * percentage is above 0, a share of the row.
 */
public class FormItem {
  public Rect bounds = new Rect();

  public FormPanel parent;

  public FormPanel editor;

  protected int style;

  private int width;

  private int widthPercent;

  static {
    MultiME.classLoaded("FormItem");
  }

  public FormItem(FormPanel row) {
    parent = row;
    editor = row;
    row.item = this;
  }

  public final void setStyle(int style) {
    this.style = style;
  }

  public final void setWidth(int width, int percent) {
    this.width = width;
    widthPercent = percent;
  }

  public final int getWidth() {
    return width;
  }

  public final int getWidthPercent() {
    return widthPercent;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("FormItem");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
