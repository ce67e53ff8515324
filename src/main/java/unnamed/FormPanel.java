package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import multime.MultiME;

/**
 * A form row holding one field, and the editor of that field: a list of the options or a text
 * box takes the screen, and what the user picks or types goes back to the field.
 */
public final class FormPanel implements CommandListener {
  FormItem item;

  private int width;

  private Displayable previous;

  static {
    MultiME.classLoaded("FormPanel");
  }

  public FormPanel(int width) {
    this.width = width;
  }

  public static BitmapFont getFont(int style) {
    return Browser.getFont(style);
  }

  public final int getWidth() {
    return width;
  }

  public final void editChoice(ChoiceItem choice) {
    List list = new List(null, List.IMPLICIT, choice.getOptions(), null);
    list.setSelectedIndex(choice.getSelected(), true);
    show(list);
  }

  /**
   * mode gives the text box's constraints; numeric starts it with digits. MIDP has no call that
   * places the caret, so the box opens with it where the device puts it, not at cursor.
   */
  public final void editText(String value, int cursor, int mode, boolean numeric) {
    TextBox box = new TextBox(null, value, 1000, mode);
    if (numeric) {
      box.setInitialInputMode("IS_LATIN_DIGITS");
    }
    box.addCommand(new Command("OK", Command.OK, 1));
    show(box);
  }

  private void show(Displayable editor) {
    editor.setCommandListener(this);
    previous = BotEngine.instance.display.getCurrent();
    BotEngine.instance.display.setCurrent(editor);
  }

  public final void commandAction(Command c, Displayable d) {
    BotEngine.instance.display.setCurrent(previous);
    if (d instanceof List) {
      ((ChoiceItem) item).setSelected(((List) d).getSelectedIndex());
    } else {
      ((TextItem) item).setValue(((TextBox) d).getString());
      ((TextItem) item).setCursor(((TextBox) d).getCaretPosition());
    }
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("FormPanel");
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {}
}
