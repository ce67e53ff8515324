package unnamed;

import galaxy.ClipUtil;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

// A rectangle, and the drawing helpers that work on one.
public final class Rect {
  private int x;

  private int y;

  private int width;

  private int height;

  static {
    MultiME.classLoaded("Rect");
  }

  public Rect() {}

  public Rect(int x, int y, int width, int height) {
    setBounds(x, y, width, height);
  }

  public final int getX() {
    return x;
  }

  public final int getY() {
    return y;
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  public final int getRight() {
    return x + width;
  }

  public final int getBottom() {
    return y + height;
  }

  public final void setBounds(int x, int y, int width, int height) {
    setPosition(x, y);
    setSize(width, height);
  }

  public final void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public final void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public final void translate(int dx, int dy) {
    x += dx;
    y += dy;
  }

  // Rectangles that only touch do not intersect.
  public final boolean intersects(Rect r) {
    return x < r.getRight() && r.x < getRight() && y < r.getBottom() && r.y < getBottom();
  }

  public final void fill(Graphics g, int color) {
    fillRect(g, x, y, width, height, color);
  }

  // Sets the clip to this rectangle.
  public final void clip(Graphics g) {
    g.setClip(x, y, width, height);
  }

  // Narrows the clip to this rectangle; ClipUtil.restoreClip gives the old one back.
  public final void applyClip(Graphics g) {
    ClipUtil.saveClip(g);
    g.clipRect(x, y, width, height);
  }

  public final void drawOutline(Graphics g, int color) {
    drawRect(g, x, y, width, height, color);
  }

  // Two pixels thick, inside the rectangle.
  public final void drawBorder(Graphics g, int color) {
    drawRect(g, x, y, width, height, color);
    drawRect(g, x + 1, y + 1, width - 2, height - 2, color);
  }

  public static void fillRect(Graphics g, int x, int y, int width, int height, int color) {
    g.setColor(color);
    g.fillRect(x, y, width, height);
  }

  // The outline covers width by height pixels, the last column and row included.
  public static void drawRect(Graphics g, int x, int y, int width, int height, int color) {
    g.setColor(color);
    g.drawRect(x, y, width - 1, height - 1);
  }

  // A sunken frame: dark at the top and left, light at the bottom and right.
  public static void drawFrame(Graphics g, Rect r, int light, int dark) {
    g.setColor(dark);
    g.drawLine(r.x, r.y, r.getRight() - 1, r.y);
    g.drawLine(r.x, r.y, r.x, r.getBottom() - 1);
    g.setColor(light);
    g.drawLine(r.x, r.getBottom() - 1, r.getRight() - 1, r.getBottom() - 1);
    g.drawLine(r.getRight() - 1, r.y, r.getRight() - 1, r.getBottom() - 1);
  }

  // Fills r line by line, from the top colour to the bottom colour.
  public static void fillGradient(Graphics g, Rect r, int top, int bottom) {
    for (int i = 0; i < r.height; i++) {
      int color = 0;
      for (int shift = 0; shift < 24; shift += 8) {
        int a = top >> shift & 255;
        int b = bottom >> shift & 255;
        color |= a + (b - a) * i / r.height << shift;
      }
      g.setColor(color);
      g.drawLine(r.x, r.y + i, r.getRight() - 1, r.y + i);
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("Rect");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
