/*
 * Drives the running bot through Emulator and checks its engine, the lines it sends to the local
 * game server, the alerts it shows when a pause is interrupted or a send fails, and its stream,
 * command-line and pair helpers. Each test gets the midlet from Emulator.start, which starts it
 * again only after destroyEndsTheMidlet has destroyed it, so the tests share one bot and one
 * server socket. Lines come back through Emulator.nextLine in the order they were sent.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Alert;

import multime.MultiME;

import org.junit.Before;
import org.junit.Test;

public class BotTest {
  private GalaBOT midlet;

  @Before
  public void start() throws Exception {
    midlet = Emulator.start();
  }

  // Sends resend, when not null, before each look at the display.
  private boolean alertShown(String title, String resend) throws Exception {
    // Looks up to 100 times, 20 ms apart, about two seconds in all; the sleep sits in the update
    // part, so it runs only after a look that failed.
    for (int i = 0; i < 100; i++, Thread.sleep(20)) {
      if (resend != null) {
        // In failedSendShowsAnError this keeps sending after the server is closed, so that a send
        // fails and the error alert can appear.
        midlet.Bot.sendMessage(resend);
      }
      // The title must equal the expected one exactly, character for character.
      if (midlet.display.getCurrent() instanceof Alert && ((Alert) midlet.display.getCurrent()).getTitle().equals(title)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void startsWithItsEngineOnTheDisplay() {
    // The midlet's Bot field and the static BotEngine.instance must be one object, and the engine
    // must use the midlet's display.
    assertSame(midlet.Bot, BotEngine.instance);
    assertSame(midlet.display, midlet.Bot.display);
    assertTrue(MultiME.loaded.contains("GalaBOT"));
  }

  @Test
  public void alternatesTwoMessagesToTheServer() throws Exception {
    AlternatingTask task = new AlternatingTask(midlet.Bot);
    // With a pause of 0 the two messages reach the server in turn: first, second, first. Setting
    // running to false stops the loop.
    task.start("first", "second", 0);
    assertEquals("first", Emulator.nextLine());
    assertEquals("second", Emulator.nextLine());
    assertEquals("first", Emulator.nextLine());
    task.running = false;
  }

  @Test
  public void interruptedPauseShowsAnError() throws Exception {
    AlternatingTask task = new AlternatingTask(midlet.Bot);
    // A pause of 60000 keeps the task asleep after its first message, so the interrupt below is
    // what makes the error alert appear.
    task.start("x", "y", 60000);
    assertEquals("x", Emulator.nextLine());
    task.running = false;
    // The task's thread is found by looking for AlternatingTask in the stack of every live thread.
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      for (StackTraceElement e : t.getStackTrace()) {
        if (e.getClassName().equals(AlternatingTask.class.getName())) {
          t.interrupt();
        }
      }
    }
    assertTrue(alertShown("Ошибка потока(Код: 19)", null));
  }

  @Test
  public void failedSendShowsAnError() throws Exception {
    midlet.Bot.sendMessage("hello");
    assertEquals("hello", Emulator.nextLine());
    // Closing the accepted connection and the server socket makes later sends fail.
    Emulator.stopServer();
    assertTrue(alertShown("Ошибка связи", "lost"));
    // After the restart, nextLine accepts a new connection because stopServer cleared lines, so
    // the bot is expected to connect again.
    Emulator.restartServer();
    midlet.Bot.sendMessage("again");
    assertEquals("again", Emulator.nextLine());
  }

  @Test
  public void readsTheServersLines() {
    // The first line ends in CR LF and the second in LF only. Both come back without their line
    // ends, and the second holds multi-byte UTF-8 characters.
    byte[] data = "823 one\r\nпривет é\n".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    Utf8Stream stream = new Utf8Stream(new ByteArrayInputStream(data));
    assertTrue(stream.hasPendingData());
    assertEquals("823 one", stream.readLine());
    assertEquals("привет é", stream.readLine());
    assertFalse(stream.hasPendingData());
    assertTrue(stream.isConnected());
    // At the end of the stream, readLine returns the exception text instead of throwing. Only then
    // does isConnected turn false.
    assertEquals("Exception: java.io.EOFException", stream.readLine());
    assertFalse(stream.isConnected());
    // é is U+00E9, which UTF-8 encodes as the two bytes C3 A9.
    assertArrayEquals(new byte[] {(byte) 0xC3, (byte) 0xA9}, Utf8Stream.encode("é"));
    assertEquals("aя", Utf8Stream.decode(Utf8Stream.encode("aя")));
  }

  @Test
  public void splitsAndJoinsACommandLine() {
    String[] parts = Base64Util.split(" say hello to all ");
    // split drops the leading space and cuts before each later space, so each later part keeps its
    // space. The trailing space gives no empty part. join of these four parts is expected to give
    // " to  all ".
    assertArrayEquals(new String[] {"say", " hello", " to", " all"}, parts);
    assertEquals(" to  all ", Base64Util.join(parts));
  }

  @Test
  public void keepsPairs() {
    PairList list = new PairList(midlet.Bot);
    list.add("a", "1");
    list.add("b", "2");
    list.add("a", "3");
    // get trims the key. Adding a again replaces 1 with 3, and a key that is missing gives an
    // empty string rather than null.
    assertEquals("3", list.get(" a "));
    assertEquals("", list.get("c"));
    // Replacing a keeps its place, so b is still at index 1 of toArray, as a key and value pair.
    assertArrayEquals(new String[] {"b", "2"}, list.toArray()[1]);
    list.add("c", ":x");
    assertEquals(":x", list.get("c"));
    list.clear();
    assertEquals(0, list.toArray().length);
    // KeyValuePair takes a null store, and its static getKey and getValue read the pair passed in.
    KeyValuePair pair = new KeyValuePair(null, "k", "v");
    assertEquals("k=v", KeyValuePair.getKey(pair) + "=" + KeyValuePair.getValue(pair));
  }

  @Test
  public void destroyEndsTheMidlet() {
    midlet.destroyApp(true);
    // With no context left, the next Emulator.start launches a new midlet.
    assertEquals(null, org.microemu.MIDletBridge.getMIDletContext(midlet));
  }
}
