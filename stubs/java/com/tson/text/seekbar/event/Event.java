/* Part of the small TextSeekBar replacement: what the finger did (Move or Up). */
package com.tson.text.seekbar.event;

public abstract class Event {
}
