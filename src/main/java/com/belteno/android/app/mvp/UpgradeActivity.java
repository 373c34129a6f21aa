/*
 * Reads every field from the launching Intent inside initViews, which BaseActivity.onCreate calls,
 * so the layout is set and bound before any text is filled in. The download address is captured
 * once. Tapping start with an empty address only shows a toast; otherwise it hands the address to
 * whatever app handles ACTION_VIEW and closes this prompt.
 */
package com.belteno.android.app.mvp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belteno.android.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * App update prompt: shows the new version's title, number, size, date and notes from the
 * extras; start opens the download address ("url"), cancel closes the prompt.
 */
public class UpgradeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.start)
    Button start;

    @Override
    protected void initViews() {
        // setContentView must come before ButterKnife.bind, which looks up the @BindView ids in
        // the content view.
        setContentView(R.layout.activity_upgrade);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives null, which the TextView shows as empty text.
        title.setText(intent.getStringExtra("title"));
        version.setText(intent.getStringExtra("version"));
        size.setText(intent.getStringExtra("size"));
        time.setText(intent.getStringExtra("time"));
        tv.setText("更新说明");
        content.setText(intent.getStringExtra("content"));
        final String url = intent.getStringExtra("url");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both a missing url extra and an empty one.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(UpgradeActivity.this, "没有下载地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // finish runs only if the view intent started; when no app can open the
                    // address, the prompt stays open and shows a toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(UpgradeActivity.this, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected boolean isShowFloat() {
        return false;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
