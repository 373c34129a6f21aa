/*
 * Binds each charity project to a card with a name and a finished or unfinished icon, a progress
 * bar, three pictures, start and end dates, a day count, a donor count and amounts. It keeps its
 * own reference to the list given at construction. LoveProject clears that list and addList
 * appends to it, so changes show up after notifyDataSetChanged.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberProgressBar;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.vo.LoveProjectVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LoveProjectContentAdapter extends BaseQuickAdapter<LoveProjectVo, BaseViewHolder> {


    /**
     * The same list object that was passed to the constructor; getDatas returns it so callers can
     * read or clear it.
     */
    private List<LoveProjectVo> datas;

    public List<LoveProjectVo> getDatas() {
        return datas;
    }

    public void setDatas(List<LoveProjectVo> datas) {
        this.datas = datas;
    }

    public LoveProjectContentAdapter(int layoutResId, @Nullable List<LoveProjectVo> data) {
        super(layoutResId, data);
        datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveProjectVo item) {
        TextView nameView = helper.getView(R.id.name);

        Drawable complete = mContext.getResources().getDrawable(R.mipmap.ic_love_project_complete);
        Drawable unComplete = mContext.getResources().getDrawable(R.mipmap.ic_love_project_un_complete);

        // Flag "2" or "3" picks the finished icon, and any other value picks the unfinished one; a
        // null flag throws here.
        if (item.getFlag().equals("2") || item.getFlag().equals("3")) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first, otherwise the icon would draw at zero size.
            complete.setBounds(0,0,complete.getMinimumWidth(),complete.getMinimumHeight());
            nameView.setCompoundDrawables(null,null,complete,null);
        } else {
            unComplete.setBounds(0,0,unComplete.getMinimumWidth(),unComplete.getMinimumHeight());
            nameView.setCompoundDrawables(null,null,unComplete,null);
        }

        nameView.setText(item.getName());

        ImageView imgView_01 = helper.getView(R.id.img_01);

        NumberProgressBar numberBar = helper.getView(R.id.numberbar);
        // Share of the target already donated: the division result is multiplied by 100 and then
        // cut to an int by the cast.
        numberBar.setProgress((int) (item.getAmountDonation() / item.getAmountMax() * 100));

        ImageView imgView_02 = helper.getView(R.id.img_02);

        ImageView imgView_03 = helper.getView(R.id.img_03);

        TextView times = helper.getView(R.id.days);

        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        // Both dates must match yyyy-MM-dd, because Joda's parse throws on any other form.
        DateTime startTime = DateTime.parse(item.getFormat_start_time(), dateFormatter);
        DateTime endTime = DateTime.parse(item.getFormat_end_time(), dateFormatter);

        // The day count comes from calDateToDay, which measures from the start date to the end
        // date.
        times.setText(Spans.builder()
                .text("剩余", 12, mContext.getResources().getColor(R.color.goods_text_color))
                .text(calDateToDay(startTime, endTime) + "", 12, mContext.getResources().getColor(R.color.home_tab_text_color))
                .text("天", 12, mContext.getResources().getColor(R.color.goods_text_color))
                .build());

        GlideImageLoader.getInstance().displayImage(mContext, "https://www.app-host.example:91/"+item.getPic1(),imgView_01);

        GlideImageLoader.getInstance().displayImage(mContext,"https://www.app-host.example:91/"+item.getPic2(),imgView_02);

        GlideImageLoader.getInstance().displayImage(mContext,"https://www.app-host.example:91/"+item.getPic3(),imgView_03);

        TextView startTimeView = helper.getView(R.id.start_time);
        TextView endTimeView = helper.getView(R.id.end_time);

        // Each date comes first, followed by its label in a second colour.
        startTimeView.setText(getSpan(item.getFormat_start_time() ,"发起"));
        endTimeView.setText(getSpan(item.getFormat_end_time(),"截止"));

        TextView numView = helper.getView(R.id.num);
        TextView amountDonation = helper.getView(R.id.amountDonation);
        TextView amountMax = helper.getView(R.id.amountMax);

        // Label on one line and value on the next in the main app colour; the amounts are turned
        // to text by string concatenation of the raw number.
        numView.setText(getSpans("捐赠人次",item.getNum()));
        amountDonation.setText(getSpans("已筹金额",item.getAmountDonation()+""));
        amountMax.setText(getSpans("目标金额",item.getAmountMax()+""));
    }

    private Spannable getSpan(String text, String text_color) {
        return Spans.builder()
                .text(text, 12, mContext.getResources().getColor(R.color.home_tab_text_color))
                .text(text_color, 12, mContext.getResources().getColor(R.color.goods_text_color))
                .build();
    }

    /**
     * Builds a two-line span: the label in the tab text colour, a newline, then the value.
     */
    private Spannable getSpans(String text,String text_color){
        return Spans
                .builder()
                .text(text+"\n",12,mContext.getResources().getColor(R.color.home_tab_text_color))
                .text(text_color,12,mContext.getResources().getColor(R.color.appMainColor))
                .build();
    }

    /**
     * Counts whole calendar days from the start date to the end date, with the time of day dropped
     * by the LocalDate conversion. An end ten days after the start gives 10, and an end before the
     * start gives a negative number.
     */
    private int calDateToDay(DateTime startTime, DateTime endTime) {
        LocalDate sDateTime = new LocalDate(startTime);
        LocalDate eDateTime = new LocalDate(endTime);
        Days days = Days.daysBetween(sDateTime, eDateTime);
        Hours hours = Hours.hoursBetween(startTime, endTime);
        return days.getDays();
    }

    /**
     * Appends to the shared list; a null list adds nothing, but the adapter still refreshes all
     * rows.
     */
    public void addList(List<LoveProjectVo> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
