package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

// The font of pages and forms, on a system font.
public final class BitmapFont {
  private static final String[] entities = {"&lt;", "<", "&gt;", ">", "&quot;", "\"", "&nbsp;", " ", "&amp;", "&"};

  private final Font font;

  static {
    MultiME.classLoaded("BitmapFont");
  }

  public BitmapFont(int style) {
    font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
  }

  // Turns the markup entities back into their characters; null stays null.
  public static String normalize(String text) {
    if (text == null) {
      return null;
    }
    for (int i = 0; i < entities.length; i += 2) {
      for (int at; (at = text.indexOf(entities[i])) >= 0; ) {
        text = text.substring(0, at) + entities[i + 1] + text.substring(at + entities[i].length());
      }
    }
    return text;
  }

  public final int getHeight() {
    return font.getHeight();
  }

  public final int stringWidth(String text) {
    return text == null ? 0 : font.stringWidth(text);
  }

  public final void drawString(String text, int x, int y, int anchor, Graphics g) {
    g.setFont(font);
    g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
  }

  /**
   * Breaks the text into lines no wider than width, at a space where one fits and else inside
   * the word; a newline always ends a line. maxLines 0 gives all lines. trim drops the spaces
   * at both ends of each line.
   */
  public final String[] wrap(String text, int width, int maxLines, boolean trim) {
    Vector lines = new Vector();
    int start = 0;
    while (start < text.length() && (maxLines == 0 || lines.size() < maxLines)) {
      int end = start;
      int space = -1;
      while (end < text.length() && text.charAt(end) != '\n'
          && (end == start || font.substringWidth(text, start, end + 1 - start) <= width)) {
        if (text.charAt(end) == ' ') {
          space = end;
        }
        end++;
      }
      if (end < text.length() && text.charAt(end) != '\n' && space > start) {
        end = space;
      }
      String line = text.substring(start, end);
      lines.addElement(trim ? line.trim() : line);
      start = end < text.length() && (text.charAt(end) == '\n' || text.charAt(end) == ' ') ? end + 1 : end;
    }
    String[] result = new String[lines.size()];
    lines.copyInto(result);
    return result;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("BitmapFont");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
