/*
 * Checks page elements drawn for a Browser: how a table lays out and paints its borders, what
 * links send to the game server or open when activated, how highlighted links are painted, and
 * images that are fetched from a URL or animated. Each test builds a 200 by 300 Element as the
 * page. pixel reads colours back for comparison, and server lines arrive through Emulator.nextLine
 * in the order sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import galaxy.Screens;
import galaxy.Theme;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

public class PageTest {
  private GalaBOT midlet;

  private Browser browser;

  private Element page;

  @Before
  public void start() throws Exception {
    midlet = Emulator.start();
    browser = new Browser();
    page = new Element(browser);
    page.bounds.setSize(200, 300);
  }

  /**
   * getRGB with a scan length of 1 reads one pixel into rgb[0]. Masking with 0xffffff drops the
   * alpha byte, so opaque black reads 0 and can be compared to plain colours.
   */
  static int pixel(Image image, int x, int y) {
    int[] rgb = new int[1];
    image.getRGB(rgb, 0, 1, x, y, 1, 1);
    return rgb[0] & 0xffffff;
  }

  private static Node node(String name, Node... children) {
    return new Node(name, children);
  }

  @Test
  public void laysOutAndPaintsATable() {
    // A 2 by 2 table on a 0x00ff00 background. wide goes in cell (1, 0) and the two-line tall in
    // cell (0, 1), and the assertions below show that getCell takes the column first.
    GridTable table = new GridTable(node("table", node("tr", node("td"), node("td")), node("tr", node("td"), node("td"))), 0x00ff00, 0, 0, browser);
    table.setParent(page);
    TextLine wide = new TextLine("wide", 0, browser);
    wide.setParent(table.getCell(1, 0));
    TextLine tall = new TextLine("a\nb", 0, browser);
    tall.setParent(table.getCell(0, 1));
    // Column 0 is at least 60 wide. setHAlign(2) right-aligns the table: its x is 200 minus its
    // width.
    table.ensureColumnWidth(0, 60);
    table.setHAlign(2);
    table.setAllBordersVisible(true);
    table.setAllBorderColors(0xff0000);
    table.layout(0, 0, 200);

    int h = Browser.getFont(0).getHeight();
    // Cell (1, 0) gets the 140 left of 200 after column 0, but the table itself is only 60 plus
    // the width of wide. Its height of 3h + 8 is one line in row 0, two lines in row 1, and 8
    // pixels more.
    assertEquals(140, table.getCell(1, 0).bounds.getWidth());
    assertEquals(60 + wide.getPreferredWidth(), table.bounds.getWidth());
    assertEquals(3 * h + 8, table.bounds.getHeight());
    assertEquals(200 - table.bounds.getWidth(), table.bounds.getX());
    // Only the two TextLines count as the table's children, and wide comes first.
    assertEquals(2, table.childCount);
    assertSame(wide, table.children[0]);
    assertEquals(60, wide.bounds.getX());
    // tall starts 4 pixels down, plus the height of row 0.
    assertEquals(4 + h, tall.bounds.getY());

    Image image = Image.createImage(200, 100);
    table.paint(image.getGraphics());
    int x = table.bounds.getX();
    // At the table's left edge, 4 pixels down, is the red border; at (x + 5, 6) inside it is the
    // green background.
    assertEquals(0xff0000, pixel(image, x, 4));
    assertEquals(0x00ff00, pixel(image, x + 5, 6));
  }

  @Test
  public void linksActWhenActivated() throws Exception {
    // A mail link opens a TextBox prefilled with a fixed text. OK through the browser sends one
    // line built from the link's third and second arguments, the first two mail fields and the
    // typed text.
    LinkItem mail = new LinkItem("write", "to", "mail", browser);
    mail.setMailFields("bob", "hi", null);
    mail.activate();
    TextBox box = (TextBox) Emulator.shown(TextBox.class);
    assertEquals("Без текста", box.getString());
    box.setString("see you");
    browser.commandAction(new Command("OK", Command.OK, 1), box);
    assertEquals("mail to bob hi see you", Emulator.nextLine());

    // A plain link sends its target.
    new LinkItem("go", "page2", browser).activate();
    assertEquals("page2", Emulator.nextLine());

    // The menu's labels North:South and values n:s are split at the colons, so picking South
    // through Screens.menu sends s.
    new LinkItem("menu", "Where", "North:South", "n:s", browser).activate();
    List menu = (List) Emulator.shown(List.class);
    assertEquals("South", menu.getString(1));
    menu.setSelectedIndex(1, true);
    Screens.menu.commandAction(List.SELECT_COMMAND, menu);
    assertEquals("s", Emulator.nextLine());

    // These two links send yes and no.
    new LinkItem("yes", "confirm_yes now", null, browser).activate();
    assertEquals("yes", Emulator.nextLine());
    new LinkItem("no", "x", "confirm_no", browser).activate();
    assertEquals("no", Emulator.nextLine());

    // The line holds hit, then lbl, then the five extra arguments in the order first, third,
    // fourth, second, fifth.
    new LinkItem("g", "fight", "lbl", "hit", "A", "B", "C", "D", "E", browser).activate();
    assertEquals("hit lbl A C D B E", Emulator.nextLine());
  }

  @Test
  public void paintsLinks() {
    Image image = Image.createImage(100, 40);
    LinkItem framed = new LinkItem("g", "fight", "lbl", "hit", null, null, null, null, null, browser);
    framed.layout(10, 10, 80);
    // The box is set to 80 by 20 after layout, so the paint fills exactly that area.
    framed.bounds.setSize(80, 20);
    framed.highlight();
    framed.paint(image.getGraphics());
    // When highlighted, the top row of the box has the gradient's top colour and the bottom row a
    // different one. The pixel just left of the box, at x 9, has the focus colour.
    assertEquals(Theme.gradientTop, pixel(image, 40, 12));
    assertTrue(pixel(image, 40, 28) != Theme.gradientTop);
    assertEquals(Theme.focusColor, pixel(image, 9, 20));

    LinkItem link = new LinkItem("go", "page2", browser);
    link.layout(0, 0, 100);
    link.highlight();
    link.paint(image.getGraphics());
    // A highlighted plain link gets linkStyle -2. TextLine paints style -2 on the focus colour and
    // underlines it, as for any negative style.
    assertEquals(-2, link.linkStyle);
  }

  @Test
  public void fetchesAnImageOnceVisible() throws Exception {
    // An 8 by 8 PNG with one red pixel at (3, 3), served on any path by a local HTTP server.
    BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
    red.setRGB(3, 3, 0xff0000);
    final ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(red, "png", png);
    HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    http.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, png.size());
      exchange.getResponseBody().write(png.toByteArray());
      exchange.close();
    });
    http.start();
    String url = "http://localhost:" + http.getAddress().getPort() + "/red.png";
    try {
      LinkItem item = new LinkItem(8, 8, url, browser);
      item.layout(300, 300, 100);
      BotEngine.instance.viewport.setBounds(0, 0, 100, 100);
      // Laid out at (300, 300) the item lies outside the 100 by 100 viewport, so updateImage
      // returns false; at (10, 10) it loads the image. The red pixel then lands at (13, 13), the
      // item's position plus 3.
      assertFalse(item.updateImage());
      item.layout(10, 10, 100);
      assertTrue(item.updateImage());
      Image image = Image.createImage(40, 40);
      item.paint(image.getGraphics());
      assertEquals(0xff0000, pixel(image, 13, 13));
    } finally {
      http.stop(0);
    }
    // The server is stopped by now, yet the same URL in upper case still paints the red pixel, so
    // the image is expected to come from a cache.
    LinkItem cached = new LinkItem(8, 8, url.toUpperCase(), browser);
    cached.layout(10, 10, 100);
    Image image = Image.createImage(40, 40);
    cached.paint(image.getGraphics());
    assertEquals(0xff0000, pixel(image, 13, 13));
  }

  @Test
  public void animationShowsPlaceholderUntilReady() {
    LinkItem item = new LinkItem(20, 20, "walk~1step", null, null, false, browser);
    item.layout(0, 0, 100);
    Image image = Image.createImage(40, 40);
    item.paint(image.getGraphics());
    // Before updateImage the item paints 0xc0c0c0 at (19, 10); after it, the same pixel is white.
    assertEquals(0xc0c0c0, pixel(image, 19, 10));
    item.updateImage();
    image = Image.createImage(40, 40);
    item.paint(image.getGraphics());
    assertEquals(0xffffff, pixel(image, 19, 10));
  }
}
