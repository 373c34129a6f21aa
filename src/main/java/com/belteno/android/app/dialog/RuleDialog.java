/*
 * Bottom sheet that shows a rules web page. newInstance stores the page path in the arguments
 * bundle. bindView reads the path back, loads it appended to a fixed base address in the WebView,
 * wires the close icon to dismiss and picks the title from the path. getLayoutRes names the layout
 * whose ids bindView looks up.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.tencent.smtt.sdk.WebView;

import me.shaohui.bottomdialog.BottomDialog;

public class RuleDialog extends BottomDialog {


    private String url;
    private ImageView dismiss;
    private TextView title;
    private WebView webView;

    public static RuleDialog newInstance(String url) {
        RuleDialog dialog = new RuleDialog();
        Bundle b = new Bundle();
        b.putString("url", url);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // bindView expects the "url" argument, so instances should be made through newInstance.
        url = getArguments().getString("url");
        dismiss=v.findViewById(R.id.dismiss);
        title=v.findViewById(R.id.title);
        webView=v.findViewById(R.id.webview);
        webView.loadUrl("https://www.shop.example/VipPhone/"+url);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A path containing "love/toheartBankRule" gets the "规则" title; every other path gets
        // "活动规则".
        if(url.contains("love/toheartBankRule")){
            title.setText("规则");
        }else{
            title.setText("活动规则");
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rule;
    }


}
