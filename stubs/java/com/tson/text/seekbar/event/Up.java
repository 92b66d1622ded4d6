/* Part of the small TextSeekBar replacement: the finger left the bar; the value is chosen. */
package com.tson.text.seekbar.event;

public class Up extends Event {
}
