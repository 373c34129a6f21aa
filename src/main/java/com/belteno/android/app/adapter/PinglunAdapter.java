/*
 * Builds an order review screen as one RecyclerView: a product row for each ProductsBean, then a
 * single comment row holding a rating bar, a text box and a grid of chosen image paths. The
 * comment row is inflated once in the constructor and reused, so its text, rating and images
 * survive scrolling, and the getters read its current state. Tapping a grid cell starts the photo
 * picker for a result with the current paths. The context must be an Activity, because pickImages
 * casts it to start the picker.
 */
package com.belteno.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ProductsBean;
import com.belteno.android.app.photopicker.intent.PhotoPickerIntent;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.view.InScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单点评：订单的商品一行一个，最后一行是评分、评论内容和最多六张图片。
 * 点“添加”用 requestCameraCode 选图，点已选的图用 requestPreviewCode 重新选，结果交给 loadAdpater。
 */
public class PinglunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_COMMENT = 1;
    private static final int MAX_IMAGES = 6;

    private Context context;
    private List<ProductsBean> datas;
    /**
     * user appears on every product row as the contact; image is the fallback picture path for
     * products that lack a big image.
     */
    private String user, image;
    private int requestCameraCode, requestPreviewCode;
    private View commentView;
    private EditText content;
    private RatingBar rating;
    /**
     * The one list of chosen paths, shared by the grid adapter, the picker intent and
     * getImagePaths. It is only cleared and refilled, never reassigned.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageGridAdapter gridAdapter = new ImageGridAdapter();

    public PinglunAdapter(Context context, List<ProductsBean> datas, String orderCreateuser, String image,
                          int requestCameraCode, int requestPreviewCode, int cols) {
        this.context = context;
        this.datas = datas;
        this.user = orderCreateuser;
        this.image = image;
        this.requestCameraCode = requestCameraCode;
        this.requestPreviewCode = requestPreviewCode;
        // Inflated with no parent, so layout params are set by hand; onCreateViewHolder wraps this
        // same view for the comment type.
        commentView = LayoutInflater.from(context).inflate(R.layout.item_pinglun, null);
        commentView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content = (EditText) commentView.findViewById(R.id.content);
        rating = (RatingBar) commentView.findViewById(R.id.rating);
        InScrollGridView grid = (InScrollGridView) commentView.findViewById(R.id.images);
        // Math.max keeps at least one column when cols is zero or negative.
        grid.setNumColumns(Math.max(cols, 1));
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cell below imagePaths.size() is a chosen picture, and the cell at that size is
                // the add cell. For example, with 2 paths, cells 0 and 1 use the preview code and
                // cell 2 uses the camera code.
                pickImages(position < imagePaths.size() ? PinglunAdapter.this.requestPreviewCode : PinglunAdapter.this.requestCameraCode);
            }
        });
    }

    private void pickImages(int requestCode) {
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setShowCarema(true);
        intent.setMaxTotal(MAX_IMAGES);
        intent.setSelectedPaths(imagePaths);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public EditText getContent() {
        return content;
    }

    /**
     * 评分（整星），未评分为 "0"
     */
    public String getRating() {
        // The int cast drops any half star, e.g. a rating of 3.5 is returned as "3".
        return String.valueOf((int) rating.getRating());
    }

    public void loadAdpater(ArrayList<String> paths) {
        // Clears before copying so the grid shows exactly the returned selection. The list object
        // stays the same, so the grid and earlier getImagePaths callers keep seeing it.
        imagePaths.clear();
        imagePaths.addAll(paths);
        gridAdapter.notifyDataSetChanged();
    }

    public List<String> getImagePaths() {
        // Returns the live list, not a copy, so a later loadAdpater changes what callers holding
        // it see.
        return imagePaths;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are products and the next position is the comment row; with a null
        // list, position 0 is the comment row.
        return datas != null && position < datas.size() ? TYPE_PRODUCT : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COMMENT) {
            // Every comment holder wraps the same commentView, which holds the single comment
            // row's state.
            return new RecyclerView.ViewHolder(commentView) {
            };
        }
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only product rows are bound; the comment row needs no binding because its views already
        // hold the user's input.
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            ProductsBean bean = datas.get(position);
            productHolder.name.setText(bean.getOrderproductProname());
            productHolder.count.setText("数量:" + bean.getOrderproductCount());
            productHolder.price.setText("价格:￥" + bean.getOrderproductAllprice());
            productHolder.user.setText("联系人:" + user);
            // Falls back to the order image when the product's big image is null or empty.
            String img = bean.getProductBigimg() == null || bean.getProductBigimg().equals("") ? image : bean.getProductBigimg();
            GlideImageLoader.getInstance().displayImage(context, "http://mall.example/" + img, productHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the product count for the trailing comment row, so the count is at least 1
        // even with no products.
        return (datas == null ? 0 : datas.size()) + 1;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView name, count, price, user;
        ImageView image;

        ProductHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.orderproductProname);
            count = (TextView) itemView.findViewById(R.id.orderproductCount);
            price = (TextView) itemView.findViewById(R.id.orderproductAllprice);
            user = (TextView) itemView.findViewById(R.id.orderCreateuser);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    /**
     * 已选的图片，不满六张时最后一格是“添加”
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Below six pictures there is one extra add cell, e.g. 3 paths give 4 cells; 6 paths
            // give 6 cells and no add cell.
            return imagePaths.size() < MAX_IMAGES ? imagePaths.size() + 1 : MAX_IMAGES;
        }

        @Override
        public Object getItem(int position) {
            return position < imagePaths.size() ? imagePaths.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only the view is reused, with no holder tag, so findViewById runs on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            if (position < imagePaths.size()) {
                GlideImageLoader.getInstance().displayImage(context, imagePaths.get(position), imageView);
            } else {
                imageView.setImageResource(R.mipmap.icon_addpic_focused);
            }
            return convertView;
        }
    }
}
