/*
 * A single-line text field that keeps the full value but shows only what fits on the first wrapped
 * line. layout places the field and makes it one font line plus two pixels tall. It then calls
 * setValue again, which re-wraps the current value to the new width; a setValue before layout
 * wraps against the old bounds width. paint draws the visible text in a framed box, with a focus
 * border while highlighted. apply passes the value, the cursor and an input mode to the editor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import galaxy.Theme;
import multime.MultiME;

public final class TextItem extends FormItem implements Editable {
  private String name;

  private String value;

  private String displayText;

  private boolean numeric;

  private String kind;

  private BitmapFont renderer;

  private boolean highlighted;

  private int cursor;

  private static Rect box;

  static {
    MultiME.classLoaded("ap");
    box = new Rect();
  }

  public TextItem(String name, String value, String type, boolean numeric, FormPanel row) {
    super(row);
    this.name = name;
    // Only the constructor runs the value through BitmapFont.normalize; setValue stores its
    // argument unchanged.
    this.value = BitmapFont.normalize(value);
    this.kind = type;
    this.numeric = numeric;
    this.renderer = FormPanel.getFont(2);
  }

  public final void layout(int x, int y, int maxWidth) {
    this.bounds.setPosition(x, y);
    int height = FormPanel.getFont(2).getHeight();
    int width = this.getWidth();
    int percentage;
    // With a width percentage set, the width becomes that share of maxWidth and loses 3 when it
    // reaches the full width: 100 percent of 240 gives 237, and 50 percent gives 120. Without a
    // percentage, getWidth() is used as it is.
    if ((percentage = this.getWidthPercent()) > 0 && (width = maxWidth * percentage / 100) >= maxWidth) {
      width -= 3;
    }

    this.bounds.setSize(width, height + 2);
    this.setValue(this.value);
  }

  public final void paint(Graphics g) {
    int x = this.bounds.getX();
    int y = this.bounds.getY();
    int width = this.bounds.getWidth();
    int height = this.bounds.getHeight();
    box.setBounds(x, y + 1, width, height - 2);
    box.fill(g, Theme.background);
    this.renderer.drawString(this.displayText, x + 2, y, 0, g);
    Rect.drawFrame(g, box, Theme.frameLight, Theme.frameDark);
    if (this.highlighted) {
      // The focus border is drawn 2 pixels wider on each side and 1 pixel beyond the bounds
      // vertically, so it frames the field outside its own box.
      box.setBounds(x - 2, y - 1, width + 4, height + 2);
      box.drawBorder(g, Theme.focusColor);
    }
  }

  public final void onFocus() {
    this.highlighted = true;
  }

  public final void onBlur() {
    this.highlighted = false;
  }

  public final String getName() {
    return this.name;
  }

  public final String getValue() {
    return this.value;
  }

  // Shows only the first wrapped line of the value.
  public final void setValue(String value) {
    this.value = value;
    if (this.value != null && this.value.length() > 0) {
      this.displayText = this.renderer.wrap(this.value, this.bounds.getWidth(), 1, false)[0];
    } else {
      this.displayText = "";
    }
  }

  // A kind of "1" opens the editor in mode 3 with the flag set.
  public final void apply() {
    int mode = 0;
    boolean numericInput = this.numeric;
    if (this.kind != null && this.kind.equals("1")) {
      mode = 3;
      numericInput = true;
    }

    // The stored cursor is passed to the editor as it is; it is set only through setCursor and
    // starts at 0.
    this.editor.editText(this.value, this.cursor, mode, numericInput);
  }

  public final void setCursor(int position) {
    this.cursor = position;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ap");
    box = new Rect();
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    box = null;
  }
}
