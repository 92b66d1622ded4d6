/*
 * Builds its view in code, with the image above a text field, and draws the first code before the
 * dialog appears. The code field is shared by renew and the OK check. Each redraw replaces it, so
 * only the characters in the image now shown are accepted. The OK handler is attached after show,
 * and cancel or back closes the dialog without calling the callback.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ixteno.xpal.CallBack;
import com.ixteno.xpal.R;
import com.ixteno.xpal.util.Common;

import java.security.SecureRandom;

/**
 * An image captcha asked before a phone code is sent: four drawn characters to type in. A wrong
 * answer draws new ones; tapping the image does too. The callback runs once the answer matches.
 */
public class CaptchaDialog {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    /**
     * Also sets the spacing of the drawn characters, since each one gets width / LENGTH.
     */
    private static final int LENGTH = 4;

    private final Activity activity;
    private final SecureRandom random = new SecureRandom();
    /**
     * Read only by the OK check and replaced by every renew.
     */
    private String code;

    public CaptchaDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(CallBack onPassed) {
        ImageView image = new ImageView(activity);
        EditText input = new EditText(activity);
        // The caps flag only shapes the keyboard; the check ignores case anyway.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Common.dip2px(20);
        layout.setPadding(padding, padding, padding, 0);
        // 140 x 50 dp, the same size as the bitmap renew draws.
        layout.addView(image, new LinearLayout.LayoutParams(Common.dip2px(140), Common.dip2px(50)));
        layout.addView(input);
        renew(image);
        image.setOnClickListener(v -> renew(image));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Set after show, so a wrong answer keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The answer is trimmed. An empty answer shows a tip and keeps the current code.
            String answer = input.getText().toString().trim();
            if (answer.isEmpty()) {
                DialogFactory.showTipMsg(activity, R.string.code_empty);
            } else if (answer.equalsIgnoreCase(code)) {
                dialog.dismiss();
                // The dialog is dismissed before the callback runs.
                onPassed.process();
            } else {
                DialogFactory.showTipMsg(activity, R.string.verify_code_wrong);
                // After a wrong answer the field is cleared and a new code is drawn, so the same
                // code cannot be tried twice.
                input.setText("");
                renew(image);
            }
        });
    }

    /**
     * Draws a new code: each character turned a little, over a few noise lines.
     */
    private void renew(ImageView image) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // Picks a random index from 0 to 31 into CHARS.
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        int width = Common.dip2px(140);
        int height = Common.dip2px(50);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A light grey background, brighter than any colour from randomColor.
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        // Six lines, each with both ends at random points inside the bitmap.
        for (int i = 0; i < 6; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        // The text is 60% of the image height, with its baseline at 70%.
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            // Character i starts at width * (i + 0.3) / 4; for a 400 px width the characters start
            // at 30, 130, 230 and 330.
            float x = width * (i + 0.3f) / LENGTH;
            float y = height * 0.7f;
            paint.setColor(randomColor());
            canvas.save();
            // Turns the character by -20 to 20 degrees around its baseline point. save and restore
            // keep each turn to one character.
            canvas.rotate(random.nextInt(41) - 20, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        image.setImageBitmap(bitmap);
    }

    private int randomColor() {
        // Each channel is 0 to 149, so lines and text stay darker than the grey background.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
