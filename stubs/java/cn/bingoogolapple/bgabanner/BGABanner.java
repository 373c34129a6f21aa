package cn.bingoogolapple.bgabanner;

/*
 * Stand-in for BGABanner 2.2 as a guide pager: pages through local images decoded within a
 * BGALocalImageSize; the "enter" view shows only on the last page, the "skip" view on the others,
 * and both call the GuideDelegate.
 */

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BGABanner extends FrameLayout {

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private int[] resIds = new int[0];
    private BGALocalImageSize size;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int enterId;
    private int skipId;
    private GuideDelegate guideDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only FrameLayout, so banner XML attributes are ignored. This stub never
     * auto-plays and draws no page indicator, whereas the library's banner reads those attributes
     * and can do both.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews(position);
            }
        });
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        enterId = enterResId;
        skipId = skipResId;
        guideDelegate = delegate;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideDelegate != null) {
                    guideDelegate.onClickEnterOrSkip();
                }
            }
        };
        View enter = findGuideView(enterId);
        View skip = findGuideView(skipId);
        if (enter != null) {
            enter.setOnClickListener(click);
        }
        if (skip != null) {
            skip.setOnClickListener(click);
        }
        updateGuideViews(viewPager.getCurrentItem());
    }

    private View findGuideView(int id) {
        if (id == 0) {
            return null;
        }
        View v = ((View) (getParent() instanceof View ? getParent() : this)).findViewById(id);
        return v != null ? v : getRootView().findViewById(id);
    }

    private void updateGuideViews(int position) {
        boolean last = position >= resIds.length - 1;
        View enter = findGuideView(enterId);
        View skip = findGuideView(skipId);
        if (enter != null) {
            enter.setVisibility(last ? VISIBLE : GONE);
        }
        if (skip != null) {
            skip.setVisibility(last ? GONE : VISIBLE);
        }
    }

    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... drawableResIds) {
        size = localImageSize;
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        resIds = drawableResIds == null ? new int[0] : drawableResIds;
        viewPager.setAdapter(new Pages());
        updateGuideViews(0);
    }

    private Bitmap decode(int resId) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        if (size != null && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= Math.max(size.getMinWidth(), 1)
                    && bounds.outHeight / (sample * 2) >= Math.max(size.getMinHeight(), 1)
                    && (bounds.outWidth / sample > size.getMaxWidth() || bounds.outHeight / sample > size.getMaxHeight())) {
                sample *= 2;
            }
        }
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return resIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            Bitmap bitmap = decode(resIds[position]);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(resIds[position]);
            }
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
