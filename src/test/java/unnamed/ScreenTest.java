/*
 * Checks two items on a Screen. One is a duel scene that swaps its icon while the screen is shown
 * and scrolls its text at each paint. The other is a ListMenu drop-down driven by commands and key
 * presses. duel builds a scene with one row that holds icon 505 and a second element, and icon
 * reads that first icon back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import galaxy.Theme;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ScreenTest {
  private Screen screen;

  @Before
  public void start() throws Exception {
    Emulator.start();
    screen = new Screen();
  }

  private static DuelScene duel(Element second) {
    DuelScene scene = new DuelScene(null, 0);
    ElementRow row = new ElementRow();
    row.setParent(scene);
    new Icon(505).setParent(row);
    second.setParent(row);
    return scene;
  }

  private static Icon icon(DuelScene scene) {
    return (Icon) ((ElementRow) scene.getChild(0)).getElement(0);
  }

  @Test
  public void duelEntrySwitchesItsIconAndScrolls() {
    TextLine text = new TextLine("a duel with a long name", 0, null);
    DuelScene scene = duel(text);
    screen.add(scene);
    // Showing the screen switches icon 505 to 504; hideNotify below switches it back.
    screen.showNotify();
    assertEquals(504, icon(scene).getImageId());
    scene.update();

    Image image = Image.createImage(200, 40);
    // With a height of 2, only a two-pixel strip is painted, white at (20, 1). Two full paints in
    // a row differ because the scrolling text moves a pixel at each paint.
    scene.paint(image.getGraphics(), 0, 0, 0, 2);
    assertEquals(0xffffff, PageTest.pixel(image, 20, 1));
    Image first = Image.createImage(200, 40);
    scene.paint(first.getGraphics(), 0, 0, 0, 40);
    Image second = Image.createImage(200, 40);
    scene.paint(second.getGraphics(), 0, 0, 0, 40);
    assertTrue(!java.util.Arrays.equals(rgb(first), rgb(second)));

    screen.hideNotify();
    assertEquals(505, icon(scene).getImageId());
    assertEquals("a duel with a long name", scene.toString());

    // With an Icon in place of text, the icon is expected at 504 after update, onShow and onHide.
    DuelScene plain = duel(new Icon(1));
    plain.update();
    plain.onShow();
    plain.onHide();
    assertEquals(504, icon(plain).getImageId());
  }

  private static int[] rgb(Image image) {
    int[] data = new int[image.getWidth() * image.getHeight()];
    image.getRGB(data, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    return data;
  }

  @Test
  public void dropDownCopiesThePickedItem() {
    ListMenu menu = new ListMenu(screen, "Pick", new String[] {"one", "two"});
    screen.add(menu);
    int fire = screen.getKeyCode(Canvas.FIRE);
    // A command of type 5 followed by fire leaves the text at ---. The OK command through
    // commandAction opens the list: down and fire pick two, and tick copies the pick into text.
    menu.onCommand(screen, 5);
    screen.keyPressed(fire);
    menu.tick();
    assertEquals("---", menu.text);

    screen.commandAction(new Command("OK", Command.OK, 1), screen);
    screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
    screen.keyPressed(fire);
    menu.tick();
    assertEquals("two", menu.text);
    // After setText, a tick keeps --- rather than bringing back the earlier pick.
    menu.setText("---");
    menu.tick();
    assertEquals("---", menu.text);

    Image image = Image.createImage(screen.getWidth(), 40);
    menu.paint(image.getGraphics(), 0, 0, 0, 0);
    // At the right end, the light scroll-bar track shows 7 pixels from the edge and the dark
    // colour 12 pixels from it.
    assertEquals(Theme.frameLight, PageTest.pixel(image, screen.getWidth() - 7, 5));
    assertEquals(Theme.frameDark, PageTest.pixel(image, screen.getWidth() - 12, 5));
  }
}
