/*
 * Lets the user edit a nickname. The screen opens with the current value from the launching
 * intent. A tap on the submit button checks the length and posts the trimmed text to the server.
 * On a success reply it broadcasts the new name on the event bus and closes. The views are bound
 * in onCreate, so modify depends on that binding having run.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.ModifyNickNameEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.mcxiaoke.bus.Bus;

import java.util.HashMap;
import java.util.Map;

public class ModifyNickName extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.modify_nick_name)
    RadiusTextView modifyNickName;

    private String pickName;

    @Override
    public void setPresenter(@NonNull Object obj) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_modyfi_nick_name);
        ButterKnife.bind(this);
        // Reads the extra under the key "pickName". If it is absent, the field starts empty,
        // because TextView.setText treats null as empty text.
        pickName = getIntent().getStringExtra("pickName");
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("修改昵称");
        nickName.setText(pickName);
    }

    @OnClick(R.id.modify_nick_name)
    public void onViewClicked() {
        modify();
    }

    private void modify() {
        // The check runs on the trimmed text and counts Java chars, so "  abc  " counts as 3. An
        // eleven-char name is rejected here, before any request is sent.
        if (nickName.getText().toString().trim().length() > 10) {
            ToastUtils.show("昵称不能超过10个字符");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The same trimmed text goes to the server here and into the event below, so leading and
        // trailing spaces never reach either.
        params.put("pickname", nickName.getText().toString().trim());
        params.put("mode", 2);

        RetrofitManager.getInstance().post("user/changepickname", params, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String body) throws Exception {
                JSONObject ob = JSON.parseObject(body);
                if (ob.getBoolean("success")) {
                    // The event carries the name read from the field when the reply arrives, so
                    // listeners can update without fetching it again. finish runs only on a
                    // success reply; on any other reply the screen stays open with the edited
                    // text.
                    Bus.getDefault().post(new ModifyNickNameEvent(nickName.getText().toString().trim()));
                    finish();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
