/*
 * Shows a PDF named by the "url" intent extra, scrolling pages vertically. A page counter is
 * updated from the viewer's page-change callback. The activity passes itself as the page-change,
 * load-complete and draw listener, but only the page-change callback does anything. Tapping agree
 * posts the integer 1 on the default Bus and closes the screen.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.mcxiaoke.bus.Bus;

public class PdfActivity extends BaseActivity implements OnPageChangeListener,
    OnLoadCompleteListener,
    OnDrawListener  {
  @BindView(R.id.text)
  TextView text;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  ToolbarLine toolbar;
  @BindView(R.id.pdf)
  PDFView pdf;
  @BindView(R.id.agree)
  TextView agree;

  /**
   * 文件Url
   */
  private String url;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pdf);
    ButterKnife.bind(this);

    // The extra is required: getNameFromUrl calls substring on it.
    url = getIntent().getStringExtra("url");

    toolbarTitle.setText("“轻奢点评”慈善基金管理办法（暂行）");
    initToolBar(toolbar, true, "");

    displayFromFile1(url, getNameFromUrl(url));
  }

  /**
   * 加载本地PDF
   */
  private void displayFromFile1(String fileUrl, String fileName) {
    pdf.setSwipeVertical(true);
    // This activity is passed three times, once for each listener interface it implements.
    pdf.fileFromLocalStorage(this, this, this, fileUrl, fileName);
  }


  @Override
  public void onPageChanged(int page, int pageCount) {
    // Writes the page and count exactly as the viewer reports them, for example "3/10".
    text.setText(page + "/" + pageCount);
  }

  @Override
  public void loadComplete(int nbPages) {

  }

  @Override
  public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

  }

  @Override
  public void setPresenter(@NonNull Object presenter) {

  }

  @OnClick(R.id.agree)
  public void onViewClicked() {
    // The Integer 1 is the whole payload; finish runs right after posting, so the event is sent
    // before the screen closes.
    Bus.getDefault().post(1);
    finish();
  }

  /**
   * 从链接截取文件名称
   */
  private String getNameFromUrl(String url) {
    // Keeps the text after the last slash, so "a/b/doc.pdf" gives "doc.pdf". With no slash,
    // lastIndexOf is -1 and the whole string is returned.
    return url.substring(url.lastIndexOf("/") + 1);
  }
}
