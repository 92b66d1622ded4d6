/* Part of the small Curtain replacement: the shown guide, as handed to click listeners. */
package com.qw.curtain.lib;

public interface IGuide {
    void dismissGuide();
}
