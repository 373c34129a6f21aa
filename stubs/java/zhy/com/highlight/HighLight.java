package zhy.com.highlight;

/*
 * Stand-in for HighLight (zhy): a guide overlay laid over the anchor view (or the activity's
 * window) that dims everything but the highlighted views and shows a tip layout beside each.
 * With enableNext() it shows one highlight at a time and next() moves on, closing after the
 * last; a tap on the overlay calls the click callback (or moves on when there is none).
 */

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.shape.RectLightShape;

public class HighLight {

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Item {
        int viewId;
        int tipLayout;
        OnBaseCallback position;
        BaseLightShape shape;
    }

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private View anchor;
    private boolean autoRemove = true;
    private boolean next;
    private int index = -1;
    private HighLightInterface.OnClickCallback clickCallback;
    private Overlay overlay;

    public HighLight(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            anchor = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int tipLayoutId, OnBaseCallback position, BaseLightShape shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.tipLayout = tipLayoutId;
        item.position = position;
        item.shape = shape == null ? new RectLightShape() : shape;
        items.add(item);
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        next = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public HighLight show() {
        if (isShowing() || anchor == null) {
            return this;
        }
        ViewGroup host = anchor instanceof ViewGroup ? (ViewGroup) anchor : (ViewGroup) anchor.getParent();
        if (host == null) {
            return this;
        }
        overlay = new Overlay(context);
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        index = next ? 0 : -1;
        overlay.post(new Runnable() {
            @Override
            public void run() {
                overlay.showItems();
            }
        });
        return this;
    }

    public HighLight next() {
        if (!isShowing()) {
            return this;
        }
        if (!next || index + 1 >= items.size()) {
            remove();
        } else {
            index++;
            overlay.showItems();
        }
        return this;
    }

    public HighLight remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        return this;
    }

    private class Overlay extends FrameLayout {
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<RectF> rects = new ArrayList<>();
        private final List<BaseLightShape> shapes = new ArrayList<>();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(0xCC000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    } else if (next) {
                        HighLight.this.next();
                    } else if (autoRemove) {
                        remove();
                    }
                }
            });
        }

        void showItems() {
            removeAllViews();
            rects.clear();
            shapes.clear();
            int[] host = new int[2];
            getLocationInWindow(host);
            for (int i = 0; i < items.size(); i++) {
                if (index >= 0 && i != index) {
                    continue;
                }
                Item item = items.get(i);
                View target = anchor.findViewById(item.viewId);
                if (target == null) {
                    continue;
                }
                int[] loc = new int[2];
                target.getLocationInWindow(loc);
                RectF rect = new RectF(loc[0] - host[0], loc[1] - host[1],
                        loc[0] - host[0] + target.getWidth(), loc[1] - host[1] + target.getHeight());
                rects.add(rect);
                shapes.add(item.shape);
                View tip = LayoutInflater.from(getContext()).inflate(item.tipLayout, this, false);
                MarginInfo info = new MarginInfo();
                if (item.position != null) {
                    item.position.getPosition(getWidth() - rect.right, getHeight() - rect.bottom, rect, info);
                }
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int) info.leftMargin;
                lp.rightMargin = (int) info.rightMargin;
                if (info.bottomMargin != 0) {
                    lp.gravity = Gravity.BOTTOM | Gravity.START;
                    lp.bottomMargin = (int) info.bottomMargin;
                } else {
                    lp.gravity = Gravity.TOP | Gravity.START;
                    lp.topMargin = (int) info.topMargin;
                }
                addView(tip, lp);
            }
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            for (int i = 0; i < rects.size(); i++) {
                shapes.get(i).draw(canvas, clear, rects.get(i));
            }
            super.dispatchDraw(canvas);
        }
    }
}
