/*
 * Renders a PDF into bitmaps with the platform PdfRenderer and stacks them as image views in a
 * vertical layout inside a scroll view. Each displayFile call clears the previous content first.
 */
package com.belteno.android.app.TbsFile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Document viewer: displayFile shows each page of a PDF file one under the other in a scrolling
 * column, or a message when the file cannot be opened.
 */
public class SuperFileView extends FrameLayout {
    private final LinearLayout pages;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void displayFile(File file) {
        pages.removeAllViews();
        // Before layout the view's width is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Height keeps the page's aspect ratio: a 612 by 792 page at width 1080 gives 1080
                // * 792 / 612 = 1397. The max(1, ...) guards prevent a division by zero and a
                // zero-height bitmap, which createBitmap rejects.
                int height = width * page.getHeight() / Math.max(1, page.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap is transparent, so it is filled white before the page is
                // drawn onto it.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
        } catch (IOException | RuntimeException e) {
            // Any failure, including a missing file, adds this message below whatever pages were
            // already rendered.
            TextView message = new TextView(getContext());
            message.setText("文件无法打开");
            message.setPadding(40, 40, 40, 40);
            pages.addView(message);
        }
    }
}
