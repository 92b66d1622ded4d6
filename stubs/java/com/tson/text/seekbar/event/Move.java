/* Part of the small TextSeekBar replacement: the finger is on the bar, at or moving to a value. */
package com.tson.text.seekbar.event;

public class Move extends Event {
}
