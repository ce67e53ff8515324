/*
 * Checks the two field kinds of a FormPanel row 50 wide: a choice among three values and a text
 * field. Each opens a List or TextBox on the bot's display through apply, and the row's
 * commandAction saves the pick or the typed text back into the item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import galaxy.Theme;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

public class FormTest {
  private FormPanel row;

  @Before
  public void start() throws Exception {
    Emulator.start();
    row = new FormPanel(50);
  }

  private ChoiceItem choice(String initial) {
    // The labels A to C map to the values a to c, and the initial value is read as an option
    // index.
    return new ChoiceItem("n", new String[] {"A", "B", "C"}, new String[] {"a", "b", "c"}, initial, row);
  }

  @Test
  public void selectFieldPicksAnOption() throws Exception {
    // A null, non-numeric or out-of-range index gives the first value; index 1 gives b.
    assertEquals("a", choice(null).getValue());
    assertEquals("a", choice("x").getValue());
    assertEquals("a", choice("3").getValue());
    ChoiceItem item = choice("1");
    assertEquals("b", item.getValue());

    item.setWidth(80, 0);
    item.layout(0, 4, 0);
    // The width comes out as 50, the row's width, although setWidth was given 80 and layout 0. The
    // height is one line of font 2.
    assertEquals(50, item.bounds.getWidth());
    assertEquals(FormPanel.getFont(2).getHeight(), item.bounds.getHeight());
    Image image = Image.createImage(60, 30);
    image.getGraphics().setColor(0);
    image.getGraphics().fillRect(0, 0, 60, 30);
    item.onFocus();
    item.paint(image.getGraphics());
    // After onFocus, on an image first filled black, the pixel at x 40 is white and the one at x 0
    // is the focus colour.
    assertEquals(0xffffff, PageTest.pixel(image, 40, 10));
    assertEquals(Theme.focusColor, PageTest.pixel(image, 0, 10));

    item.apply();
    List list = (List) Emulator.shown(List.class);
    // The List opens on the current option. A select command for index 2 makes the value c.
    assertEquals(1, list.getSelectedIndex());
    list.setSelectedIndex(2, true);
    row.commandAction(List.SELECT_COMMAND, list);
    assertEquals("c", item.getValue());
  }

  @Test
  public void textFieldTakesTheTypedText() throws Exception {
    TextItem item = new TextItem("n", "12", "1", false, row);
    item.setWidth(0, 100);
    item.layout(0, 0, 200);
    // Width arguments 0 and 100 give 197 in a layout 200 wide; 0 and 50 give 100.
    assertEquals(197, item.bounds.getWidth());
    item.setWidth(0, 50);
    item.layout(0, 0, 200);
    assertEquals(100, item.bounds.getWidth());

    item.apply();
    TextBox box = (TextBox) Emulator.shown(TextBox.class);
    // The TextBox opens with the PHONENUMBER constraint and the current value, and OK through the
    // row stores the edited text.
    assertEquals(TextField.PHONENUMBER, box.getConstraints());
    assertEquals("12", box.getString());
    box.setString("345");
    row.commandAction(new Command("OK", Command.OK, 1), box);
    assertEquals("345", item.getValue());
  }
}
