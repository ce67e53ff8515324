package multime;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the runner's MIDlet base: a plain MIDP MIDlet, so the emulator starts the
 * subclass itself.
 */
public abstract class FakeMIDlet extends MIDlet {}
