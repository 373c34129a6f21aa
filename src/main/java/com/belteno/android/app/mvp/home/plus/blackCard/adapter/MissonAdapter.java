/*
 * Binds mission rows of two layouts, picked by each item's type: type 1 rows get a status label or
 * an action button, and other rows get three settings buttons. A single click listener given at
 * construction serves every button, so the caller tells clicks apart by view, and action buttons
 * carry the row's item as their tag.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.MissionVo;

import java.util.List;

public class MissonAdapter extends BaseMultiItemQuickAdapter<MissionVo, BaseViewHolder> {

    private View.OnClickListener onClickListener;
    public MissonAdapter(List<MissionVo> data,View.OnClickListener onClickListener) {
        super(data);
        this.onClickListener=onClickListener;

        // These codes must match the item type that MissionVo reports.
        addItemType(1, R.layout.item_mission_normal);
        addItemType(2, R.layout.item_mission_personal_info);
    }


    @Override
    protected void convert(BaseViewHolder helper, MissionVo item) {
        if(helper.getItemViewType()==1){
            helper.setImageResource(R.id.iv_missionPic,item.getMissionPic())
                    .setText(R.id.tv_missionTitle,item.getMissionTitle())
                    .setText(R.id.tv_missionContent,item.getMissionContent());

            // Both views are set in each branch because holders are reused; "已完成" or "已激活" hides
            // the button and shows that text, and any other value, null included, becomes the
            // button label.
            if(TextUtils.equals(item.getMissionOprate(),"已完成")){
                helper.getView(R.id.rtv_go).setVisibility(View.GONE);
                helper.getView(R.id.tv_finished).setVisibility(View.VISIBLE);
                ((TextView)helper.getView(R.id.tv_finished)).setText("已完成");
            }else if(TextUtils.equals(item.getMissionOprate(),"已激活")){
                helper.getView(R.id.rtv_go).setVisibility(View.GONE);
                helper.getView(R.id.tv_finished).setVisibility(View.VISIBLE);
                ((TextView)helper.getView(R.id.tv_finished)).setText("已激活");
            }else {
                helper.setText(R.id.rtv_go,item.getMissionOprate());
                helper.getView(R.id.rtv_go).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_finished).setVisibility(View.GONE);
            }
            // The tag is reset on every bind so that a reused button reports the current row's
            // item.
            RadiusTextView radiusTextView=helper.getView(R.id.rtv_go);
            radiusTextView.setTag(item);
            radiusTextView.setOnClickListener(onClickListener);

        }else {
            helper.setImageResource(R.id.iv_missionPic,item.getMissionPic())
                    .setText(R.id.tv_missionTitle,item.getMissionTitle())
                    .setText(R.id.tv_missionContent,item.getMissionContent());
            // These buttons carry no tag, so the listener must tell them apart by view id.
            helper.getView(R.id.rtv_headGoSet).setOnClickListener(onClickListener);
            helper.getView(R.id.rtv_nickNameGoSet).setOnClickListener(onClickListener);
            helper.getView(R.id.rtv_addressGoSet).setOnClickListener(onClickListener);
        }
    }
}
