/*
 * Renders the same device list as the plain device adapter, but on a draggable base adapter with
 * the fixed item_device layout, whose row view has the id content. Rows are labelled from their
 * type and from a match against Util.getDevice(), grouped under sticky headers by type, and the
 * right-hand text opens DeviceManager. Unlike the other adapter, an offline main device here still
 * offers "main device management".
 */
package com.belteno.android.app.mvp.device.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.device.DeviceManager;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

import sing.sticky.StickyRecyclerHeadersAdapter;

public class DeviceDelteAdapter extends BaseItemDraggableAdapter<DeviceVo, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * When true, the current login row of type "0" hides its "set as main device" action.
     */
    private boolean MainDevice;

    public DeviceDelteAdapter(@Nullable List<DeviceVo> data, boolean is) {
        super(R.layout.item_device, data);
        this.MainDevice = is;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVo item) {
        SuperTextView superTextView = helper.getView(R.id.content);
        superTextView.setLeftTopString(item.getDeviceid().toUpperCase());
        // Delete taps reach the host through the child-click listener; dragging comes from the
        // base adapter.
        helper.addOnClickListener(R.id.delete);
        superTextView.setLeftBottomString(TextUtils.equals(item.getType(), "0") ? "其他设备" : "主设备");
        // The right text is cleared first because the chain below has no final else: an
        // other-device row that is not the current login keeps it empty, and a recycled row drops
        // its old label.
        superTextView.setRightString("");

        // Current login as an other device gets the highlighted "(currently logged in)" suffix
        // and, unless MainDevice is set, the promote action.
        if (item.getType().equals("0") && Util.getDevice().equals(item.getDeviceid())) {
            superTextView.setLeftBottomString(getSpan("其他设备", "(当前登录)"));
            superTextView.setRightString(MainDevice ? "" : "设置为主设备");
        } else if (item.getType().equals("1") && Util.getDevice().equals(item.getDeviceid())) {
            superTextView.setLeftBottomString(getSpan("主设备", "(当前登录)"));
            superTextView.setRightString("主设备管理");
        } else if (item.getType().equals("1") && !Util.getDevice().equals(item.getDeviceid())) {
            superTextView.setLeftBottomString("主设备(离线)");
            superTextView.setRightString("主设备管理");
        }
        // Opens DeviceManager on any tap of the right text, including when it is empty.
        superTextView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeviceManager.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // Char code of the type's first character, e.g. "1" gives 49, so rows of one type share a
        // header; the type must be non-empty.
        return mData.get(position).getType().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_header, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.title);
        // Only the type "0" group gets a title, warning that a deleted device must pass SMS
        // verification on its next login.
        if (mData.get(position).getType().equals("0")) {
            textView.setText("其他设备登录记录(删除设备后，再次登录需要进行短信验证)");
        }
    }

    /**
     * Two spans at size 12, the first in goods_text_color and the second in donation_txt_color.
     */
    private Spannable getSpan(String one, String two) {
        Spannable spannable = Spans.builder()
                .text(one, 12, ContextCompat.getColor(mContext, R.color.goods_text_color))
                .text(two, 12, ContextCompat.getColor(mContext, R.color.donation_txt_color))
                .build();

        return spannable;
    }
}
