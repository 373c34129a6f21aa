package net.wujingchao.android.view;

/*
 * Stand-in for SimpleTagImageView: an ImageView that can draw a text tag across its top-left
 * corner.
 */

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Nothing in this stub sets tagText, and the constructor ignores the XML attributes, so no tag
     * is ever drawn; the library's view takes the text from its attributes or a setter.
     */
    private String tagText;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        tagPaint.setColor(Color.parseColor("#FFE53935"));
        tagPaint.setStrokeWidth(18 * d);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagText == null || tagText.length() == 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float len = 40 * d;
        canvas.drawLine(0, len, len, 0, tagPaint);
        canvas.save();
        canvas.rotate(-45, len / 2, len / 2);
        canvas.drawText(tagText, len / 2, len / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
