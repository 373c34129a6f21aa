package com.lidong.pdf;

/*
 * Stand-in for PDFView (lidong's android-pdfview fork): fileFromLocalStorage shows a PDF from a
 * local path, or first downloads a url into the app's cache as fileName (kept for next time),
 * and renders its pages with the framework's PdfRenderer one under another; scrolling reports
 * the page shown. Horizontal swiping is not offered (setSwipeVertical(false) keeps vertical).
 */

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFView extends ScrollView {
    private static final String TAG = "PDFView";
    private final LinearLayout pages;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPageChangeListener pageListener;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSwipeVertical(boolean swipeVertical) {
    }

    public void fileFromLocalStorage(final OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     final OnDrawListener onDrawListener,
                                     final String fileUrl, final String fileName) {
        pageListener = onPageChangeListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = obtain(fileUrl, fileName);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            render(file, onLoadCompleteListener, onDrawListener);
                        }
                    }
                });
            }
        }).start();
    }

    private File obtain(String fileUrl, String fileName) {
        File local = new File(fileUrl);
        if (local.isFile()) {
            return local;
        }
        File cached = new File(getContext().getCacheDir(), fileName);
        if (cached.isFile() && cached.length() > 0) {
            return cached;
        }
        File part = new File(cached.getPath() + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(fileUrl.trim()).openConnection();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            conn.disconnect();
            return part.renameTo(cached) ? cached : null;
        } catch (Exception e) {
            Log.e(TAG, "cannot load " + fileUrl, e);
            part.delete();
            return null;
        }
    }

    private void render(File file, OnLoadCompleteListener loadListener, OnDrawListener drawListener) {
        pages.removeAllViews();
        int count = 0;
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(fd);
            count = renderer.getPageCount();
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                if (drawListener != null) {
                    drawListener.onLayerDrawn(new Canvas(bitmap), width, height, i);
                }
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = 4;
                pages.addView(image, lp);
            }
            renderer.close();
            fd.close();
        } catch (Exception e) {
            Log.e(TAG, "cannot render " + file, e);
        }
        if (loadListener != null) {
            loadListener.loadComplete(count);
        }
        currentPage = -1;
        reportPage();
    }

    private void reportPage() {
        int count = pages.getChildCount();
        if (count == 0 || pageListener == null) {
            return;
        }
        int middle = getScrollY() + getHeight() / 2;
        int page = 0;
        for (int i = 0; i < count; i++) {
            if (pages.getChildAt(i).getTop() <= middle) {
                page = i;
            }
        }
        if (page != currentPage) {
            currentPage = page;
            pageListener.onPageChanged(page + 1, count);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportPage();
    }
}
