/*
 * Reads lines ended by a newline from an input stream and converts bytes to and from strings with
 * its own UTF-8 coder for one- to three-byte sequences. readLine gathers bytes in one static
 * 1024-byte buffer, so instances share it and must not read at the same time. Any exception sets
 * connected to false, and the error text is returned as the line.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import multime.MultiME;

public final class Utf8Stream {
  public static boolean ready;

  private static byte[] buffer;

  private int bytesRead;

  private boolean connected;

  private DataInputStream stream;

  // The last ten lines that start with "823".
  private static byte[][] cache;

  private static int cacheIndex;

  static {
    MultiME.classLoaded("ac");
    ready = false;
    buffer = new byte[1024];
    cache = new byte[10][];
    cacheIndex = 0;
  }

  public Utf8Stream(InputStream stream) {
    this.stream = new DataInputStream(stream);
    this.connected = true;
  }

  public final String readLine() {
    try {
      byte[] line = null;
      // If the first 1024 bytes hold no newline, line stays null and null is returned; the bytes
      // already read are lost.
      for (int i = 0; i < 1024; i++) {
        int read;
        if ((read = this.stream.read()) == -1) {
          throw new EOFException();
        }

        buffer[i] = (byte) read;
        if (buffer[i] == 10) {
          // A CR just before the LF is dropped by stepping i back, so "ab\r\n" gives a two-byte
          // line.
          if (i > 0 && buffer[i - 1] == 13) {
            i--;
          }

          line = new byte[i];
          System.arraycopy(buffer, 0, line, 0, i);
          break;
        }
      }
      if (line == null) {
        return null;
      }

      this.bytesRead += line.length;
      return decode(line);
    } catch (Exception e) {
      this.connected = false;
      // End of stream arrives here as EOFException, so callers get the "Exception: " text rather
      // than null and can tell the case apart through isConnected.
      return "Exception: " + e.toString();
    }
  }

  public final boolean hasPendingData() {
    try {
      if (this.stream.available() > 0) {
        return true;
      }

      return false;
    } catch (Exception e) {
      this.connected = false;
      return false;
    }
  }

  public final boolean isConnected() {
    return this.connected;
  }

  public static String decode(byte[] data) {
    return decode(data, "UTF-8");
  }

  private static String decode(byte[] data, String charset) {
    if (data.length >= 3 && data[0] == 56 && data[1] == 50 && data[2] == 51) {
      cache[cacheIndex] = data;
      // The index wraps modulo 10, so the eleventh such line overwrites the first slot.
      cacheIndex = (cacheIndex + 1) % 10;
    }

    String text;
    if (charset.equals("UTF-8")) {
      text = decodeUtf8(data, true);
    } else {
      try {
        text = new String(data, charset);
      } catch (UnsupportedEncodingException e) {
        text = new String(data);
      }
    }
    return text;
  }

  public static byte[] encode(String text) {
    return encodeWithCharset(text, "UTF-8", false);
  }

  private static byte[] encodeWithCharset(String text, String charset, boolean fast) {
    if (fast) {
      charset = "UTF-8";
    }

    byte[] data;
    if (charset.equals("UTF-8")) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int i = 0; i < text.length(); i++) {
        char c;
        // A zero char falls through to the two-byte branch and becomes 0xC0 0x80, like chars 128
        // to 2047. Every char from 2048 up takes three bytes, so each surrogate half is encoded on
        // its own.
        if ((c = text.charAt(i)) != 0 && c < 128) {
          out.write(c);
        } else if (c != 0 && (c < 128 || c >= 2048)) {
          out.write((byte) (224 | 15 & c >> 12));
          out.write((byte) (128 | 63 & c >> 6));
          out.write((byte) (128 | 63 & c));
        } else {
          out.write((byte) (192 | 31 & c >> 6));
          out.write((byte) (128 | 63 & c));
        }
      }
      data = out.toByteArray();
    } else {
      try {
        data = text.getBytes(charset);
      } catch (UnsupportedEncodingException e) {
        data = text.getBytes();
      }
    }
    return data;
  }

  private static String decodeUtf8(byte[] data, boolean isNotFastMode) {
    String s = "";
    try {
      for (int i = 0; i < data.length; i++) {
        byte c;
        if (((c = data[i]) & 128) == 0) {
          s = s + (char) c;
        } else if ((c & 224) == 192) {
          i++;
          byte b2;
          if (((b2 = data[i]) & 192) == 128) {
            s = s + (char) ((c & 31) << 6 | b2 & 63);
          } else {
            s = s + "?";
            // Stepping back makes the loop read the byte that failed the check again as a new lead
            // byte; the three-byte case steps back by two for the same reason.
            i--;
          }
        } else if ((c & 240) == 224) {
          i++;
          byte b1 = data[i];
          i++;
          byte b2 = data[i];
          if ((b1 & 192) == 128 && (b2 & 192) == 128) {
            s = s + (char) ((c & 15) << 12 | (b1 & 63) << 6 | b2 & 63);
          } else {
            s = s + "?";
            i -= 2;
          }
        } else if ((c & 240) == 240 || (c & 192) == 128) {
          s = s + "?";
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      s = s + "?";
    }
    return s;
  }

  // Re-runs the static initialisation for MultiME.
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ac");
    ready = false;
    buffer = new byte[1024];
    cache = new byte[10][];
    cacheIndex = 0;
  }

  // Releases the static state for MultiME.
  public static void staticSuperCleaningRoutine() {
    ready = false;
    buffer = null;
    cache = null;
    cacheIndex = 0;
  }
}
