package unnamed;

import galaxy.ClipUtil;
import galaxy.Theme;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * Text on a page, wrapped to the width of its layout. Links are drawn in the link colour,
 * target links underlined, and a highlighted link on the focus colour. While scrolling, the
 * text runs as one line through the bounds, a pixel further at each paint.
 */
public class TextLine extends Element {
  private String text;

  private BitmapFont font;

  private String[] lines = new String[0];

  private boolean scrolling;

  private int offset;

  static {
    MultiME.classLoaded("TextLine");
  }

  public TextLine(String text, int style, Browser browser) {
    super(browser);
    this.text = text;
    font = Browser.getFont(style);
  }

  protected void layout(int x, int y, int width) {
    bounds.setPosition(x, y);
    if (text != null) {
      lines = font.wrap(text, width, 0, true);
    }
    bounds.setSize(width, lines.length * font.getHeight());
  }

  public int getPreferredWidth() {
    return font.stringWidth(text);
  }

  public final void startScrolling() {
    scrolling = true;
  }

  public final void stopScrolling() {
    scrolling = false;
    offset = 0;
  }

  protected void paint(Graphics g) {
    int x = bounds.getX();
    int y = bounds.getY();
    if (linkStyle == 2 || linkStyle == -2) {
      bounds.fill(g, Theme.focusColor);
    }
    g.setColor(linkStyle != 0 ? Theme.linkColor : Theme.textColor);
    if (scrolling) {
      bounds.applyClip(g);
      font.drawString(text, x - offset, y, 0, g);
      ClipUtil.restoreClip(g);
      offset = (offset + 1) % (font.stringWidth(text) + 1);
      return;
    }
    for (int i = 0; i < lines.length; i++, y += font.getHeight()) {
      font.drawString(lines[i], x, y, 0, g);
      if (linkStyle < 0) {
        g.drawLine(x, y + font.getHeight() - 1, x + font.stringWidth(lines[i]), y + font.getHeight() - 1);
      }
    }
  }

  public String toString() {
    return text;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("TextLine");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
