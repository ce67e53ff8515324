/*
 * A form field that shows one of a fixed set of option labels and reports the matching entry of a
 * parallel values array as its value. The constructor clamps the starting index through
 * setSelected. layout sizes the field to one font line, capped at the parent's width. paint draws
 * the chosen label in a framed box and adds a focus border while onFocus has set the highlight.
 * apply passes the item to the editor so the choice can be changed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import galaxy.ClipUtil;
import galaxy.TextUtil;
import galaxy.Theme;
import multime.MultiME;

public final class ChoiceItem extends FormItem implements Editable {
  private String name;

  private int selected;

  private final String[] options;

  private final String[] values;

  private boolean highlighted;

  /**
   * One scratch rectangle is shared by every instance during paint; staticSuperCleaningRoutine
   * nulls it, so paint needs the static initialiser or staticClinitSuperClone to have run first.
   */
  private static Rect box;

  static {
    MultiME.classLoaded("aq");
    box = new Rect();
  }

  public ChoiceItem(String name, String[] options, String[] values, String initial, FormPanel row) {
    super(row);
    this.name = name;
    this.options = options;
    this.values = values;
    this.setStyle(2);
    // A null initial value selects index 0; otherwise the text goes through TextUtil.toInt and is
    // then clamped.
    this.setSelected(initial != null ? TextUtil.toInt(initial) : 0);
  }

  protected final void layout(int x, int y, int w) {
    this.bounds.setPosition(x, y);
    int height = FormPanel.getFont(2).getHeight();
    w = this.getWidth();
    if (w > this.parent.getWidth()) {
      w = this.parent.getWidth();
    }

    this.bounds.setSize(w, height);
  }

  // Falls back to the first option when the index is out of range.
  protected final void setSelected(int value) {
    this.selected = value;
    if (this.selected < 0 || this.selected >= this.options.length) {
      this.selected = 0;
    }
  }

  protected final int getSelected() {
    return this.selected;
  }

  protected final String[] getOptions() {
    return this.options;
  }

  protected final void paint(Graphics g) {
    int x = this.bounds.getX();
    int y = this.bounds.getY();
    int width = this.bounds.getWidth();
    int height = this.bounds.getHeight();
    box.setBounds(x + 2, y, width - 6, height);
    box.fill(g, Theme.background);
    box.applyClip(g);
    // The label is drawn between applyClip and ClipUtil.restoreClip, so the frame and focus border
    // that follow are drawn with the clip restored.
    FormPanel.getFont(2).drawString(this.options[this.selected], x + 2 + 2, y, 0, g);
    ClipUtil.restoreClip(g);
    Rect.drawFrame(g, box, Theme.frameLight, Theme.frameDark);
    if (this.highlighted) {
      box.setBounds(x, y - 2, width - 2, height + 4);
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
    // values is indexed by the same selected index as options, so it needs at least as many
    // entries.
    return this.values[this.selected];
  }

  public final void apply() {
    this.editor.editChoice(this);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("aq");
    box = new Rect();
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    box = null;
  }
}
