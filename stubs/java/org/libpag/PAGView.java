/*
 * Stand-in for libpag's PAGView (its native renderer can't run here): a plain view that accepts a
 * .pag file, a repeat count and play(), and draws nothing.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class PAGView extends View {

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes "assets://name" or a file path; true when the file is there. */
    public boolean setPath(String path) {
        if (path != null && path.startsWith("assets://")) {
            try {
                getContext().getAssets().open(path.substring("assets://".length())).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return path != null && new File(path).isFile();
    }

    /** Nothing plays, so the count has nothing to repeat. */
    public void setRepeatCount(int repeatCount) {
    }

    /** Nothing to draw without the renderer. */
    public void play() {
    }
}
