/*
 * Sets the result layout in initViews, adds a toolbar with a back arrow and title, and shows the
 * content extra as plain text.
 */
package com.belteno.android.app.mvp;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

/**
 * Shows the text of a scanned code that no other screen handles.
 */
public class ZxingResultActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_zxing_result);
        // The cast relies on R.id.toolbar being a ToolbarLine, which initToolBar accepts as a
        // Toolbar.
        initToolBar((ToolbarLine) findViewById(R.id.toolbar), true, "扫描结果");
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
