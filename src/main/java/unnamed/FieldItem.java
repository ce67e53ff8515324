package unnamed;

import galaxy.ClipUtil;
import galaxy.Theme;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A screen item showing a label and a text on one line. rightMargin pixels at the right are
 * kept free of text; framed draws a frame round the field. A null font gives the plain one.
 */
public class FieldItem extends CompositeItem {
  private String title;

  private BitmapFont font;

  private String label;

  String text;

  private int rightMargin;

  private boolean framed;

  static {
    MultiME.classLoaded("FieldItem");
  }

  public FieldItem(Element owner, String title, BitmapFont font, String label, String text, int rightMargin, int type, boolean framed) {
    super(owner, type);
    this.title = title;
    this.font = font != null ? font : Browser.getFont(0);
    this.label = label;
    this.text = text;
    this.rightMargin = rightMargin;
    this.framed = framed;
  }

  public final String getTitle() {
    return title;
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final int getWidth() {
    return bounds.getWidth();
  }

  public final int getHeight() {
    return font.getHeight() + 4;
  }

  public void paint(Graphics g, int x, int y, int hidden, int visibleHeight) {
    setPosition(x, y);
    if (framed) {
      Rect.drawRect(g, x, y, getWidth(), getHeight(), Theme.frameDark);
    }
    ClipUtil.saveClip(g);
    g.clipRect(x, y, getWidth() - rightMargin, getHeight());
    g.setColor(isFocused() ? Theme.focusColor : Theme.textColor);
    font.drawString(label + ": " + text, x + 2, y + 2, 0, g);
    ClipUtil.restoreClip(g);
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("FieldItem");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
