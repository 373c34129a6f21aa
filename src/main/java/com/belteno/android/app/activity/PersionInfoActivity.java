/*
 * Shows the member's profile (head picture, name, phone and address) from values passed in the
 * launching Intent, and lets the user change the head picture and the name. A new picture comes
 * from the camera or the album, always goes through the system crop screen, and the cropped file
 * is uploaded; the path the server returns is then saved as the user's image. The fields
 * headPicFile and smallHeadPicFile carry file targets from the launching methods to
 * onActivityResult, so each must be set before its result arrives. Name edits are posted straight
 * to the user-info endpoint.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.dialog.HeadpicSelectDialog;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.BitmapUtil;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.view.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.UUID;

import org.apache.http.Header;

public class PersionInfoActivity extends BaseActivity {
	private Toolbar toolbar;
	private TextView address;// 地址
	private CircleImageView headImage;// 头像
	private HeadpicSelectDialog dialog;
	/**
	 * Camera output target, given a fresh random name each time getImageFromCamera runs and read
	 * back when the camera result arrives.
	 */
	private File headPicFile;
	/**
	 * Crop output target, replaced by every getCropIntent call and read both when the crop result
	 * arrives and by uploadHead.
	 */
	private File smallHeadPicFile;
	/**
	 * Camera and album results both lead to a crop request sent with the CUT code, so only a CUT
	 * result ends in an upload.
	 */
	final int REQUEST_CODE_CAPTURE_CAMEIA = 1;
	final int REQUEST_CODE_CAPTURE_CAMEIA_CUT = 2;
	final int REQUEST_CODE_ALBUM = 100;
	private EditText name, telphone;// 名称,电话号码
	private LinearLayout into_address_list;
	private String imageurl, username, tel, addressText;
private ImageView modify;
	@Override
	protected int setRecourseLayoutId() {
		return R.layout.activity_persional_info;
	}

	@Override
	protected void initView() {
		into_address_list = (LinearLayout) findViewById(R.id.into_address_list);
		modify = (ImageView) findViewById(R.id.modify);
		imageurl = getIntent().getStringExtra("userImgurl");
		username = getIntent().getStringExtra("userName");
		tel = getIntent().getStringExtra("raddressMobilephone");
		addressText = getIntent().getStringExtra("raddressAddress");
		headImage = (CircleImageView) findViewById(R.id.head_image);
		// Choosing camera or album leaves the dialog open; it is closed on cancel here, or in
		// uploadHead after a successful upload.
		dialog = new HeadpicSelectDialog(this, new HeadpicSelectDialog.OnHeadpicSelectHandler() {
			@Override
			public void onTakepicSelect() {
				getImageFromCamera();
			}

			@Override
			public void onAlbumSelect() {
				getImageFromAlbum();
			}

			@Override
			public void onCancel() {
				dialog.dismiss();
			}
		});

		headImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guard keeps a second tap from calling show on a dialog that is already
				// visible.
				if (!dialog.isShowing()) {
					dialog.show();
				}

			}
		});
		into_address_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PersionInfoActivity.this, UserAddressActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 1);
			}
		});

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		name = (EditText) findViewById(R.id.name);
		telphone = (EditText) findViewById(R.id.telephone);
		address = (TextView) findViewById(R.id.address);

		toolbar.setTitle("会员信息");
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TimeJudgmentUtils.isFastDoubleClick()) {
					onBackPressed();
				}

			}
		});
		// The stored image path is appended to the server base address to form the full picture
		// URL.
		ImageLoader.getInstance().displayImage("http://shop.example/"+imageurl, headImage);
		name.setText(username);
		name.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter sends the request, so one press posts the name once
                // rather than on both down and up; returning false leaves normal key handling to
                // the EditText.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                	ModifyUserName(name.getText().toString());
				}
				return false;
			}
		});
		modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ModifyUserName(name.getText().toString());
			}
		});
		telphone.setText(tel);
		address.setText(addressText);
	}

	protected void getImageFromCamera() {
		String state = Environment.getExternalStorageState();
		// The camera writes into external storage, so without mounted storage the user gets a
		// toast and no capture starts.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
			headPicFile = Util.getFileByPath("/image/",UUID.randomUUID().toString());
			Uri uri = Uri.fromFile(headPicFile);
			// With EXTRA_OUTPUT the camera writes the full image to headPicFile, and the file is
			// read back when RESULT_OK arrives.
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
		} else {
			Toast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}

	protected void getImageFromAlbum() {
		Intent getImage = new Intent();
		getImage.setType("image/*");
		// ACTION_PICK with an image type returns the chosen picture as the result's data Uri,
		// which is handed to the crop screen.
		getImage.setAction(Intent.ACTION_PICK);
		startActivityForResult(getImage, REQUEST_CODE_ALBUM);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A camera result is dropped here while headPicFile is set but not on disk. Other request
		// codes are not affected by this check.
		if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && headPicFile != null && !headPicFile.exists()) {
			return;
		}
		if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK) {
			// The camera result is read from the file given in EXTRA_OUTPUT, while the album
			// result is read from data.getData().
			Uri uri = Uri.fromFile(headPicFile);
			Intent intent = getCropIntent(uri);
			startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA_CUT);
		} else if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
			Uri uri = data.getData();
			Intent intent = getCropIntent(uri);
			startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA_CUT);

		} else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_CUT && resultCode == RESULT_OK) {
			// The crop writes into smallHeadPicFile through EXTRA_OUTPUT; only a file that really
			// exists is shown and uploaded.
			if (smallHeadPicFile != null && smallHeadPicFile.exists()) {

				Toast.makeText(getApplication(), smallHeadPicFile.getPath(), Toast.LENGTH_SHORT).show();
				Bitmap photo = BitmapUtil.createImage(smallHeadPicFile.getPath());
				headImage.setImageBitmap(photo);
				uploadHead();
			}
		}
	}

	/**
	 * Builds a square 1:1 crop request with 200 by 200 output. As a side effect it creates a new
	 * smallHeadPicFile target, so it must run right before the crop is launched.
	 */
	private Intent getCropIntent(Uri uri) {
		Intent intent = new Intent();

		// 调用系统的裁剪命令
		intent.setAction("com.android.camera.action.CROP");

		// 设置数据源
		intent.setDataAndType(uri, "image/*");

		// 是否可裁剪
		intent.putExtra("crop", "true");

		// X方向上的比例
		intent.putExtra("aspectX", 1);
		// Y方向上的比例
		intent.putExtra("aspectY", 1);
		// 裁剪区的宽
		intent.putExtra("outputX", 200);
		// 裁剪区的高
		intent.putExtra("outputY", 200);
		// 是否需要返回
		intent.putExtra("return-data", true);

		// The .jpg suffix matches the JPEG outputFormat requested below.
		smallHeadPicFile = Util.getFileByPath("/image/",UUID.randomUUID().toString()+ ".jpg");
		Uri outuri = Uri.fromFile(smallHeadPicFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outuri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		return intent;
	}
	/**
	 * 图片上传
	 */
	public void uploadHead() {
		// The cropped file is sent as a multipart part keyed by its own file name.
		// RequestParams.put with a File can throw FileNotFoundException, and any such exception
		// here is dropped without a message.
		try {
			HttpUtil httpUtil = HttpUtil.instance(PersionInfoActivity.this);
			RequestParams rp = new RequestParams();
			rp.put(smallHeadPicFile.getName(), smallHeadPicFile);
			httpUtil.post("http://shop.example/"+"api/v1/img/uploadimg", rp, new TextHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					LogUtil.e(throwable.toString());
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					JSONObject json = JSON.parseObject(responseString);
					// Success is found by a substring match on "result"; "content" then holds the
					// stored image path, which is passed on to the user-info call.
					if (json.getString("result").contains("Success")) {
						String image = json.getString("content");
						ModifyUserInfo(image);
						Util.saveSharedPreferences(PersionInfoActivity.this, "RANDOM", UUID.randomUUID().toString()+".jpg");
						// This is the only place the picture dialog is dismissed after a camera or
						// album choice.
						dialog.dismiss();
					}else {
						ToastUtil.showShort(PersionInfoActivity.this,"修改失败");
					}
				}

			});
		} catch (Exception e) {

		}
	}
	/**
	 * 修改用户的头像
	 */
	private void ModifyUserInfo(String imageurl){
		// Posts only userImgurl to the user-info endpoint. A failure gets no message, and the head
		// view already shows the new picture set in onActivityResult.
		HttpUtil httpUtil = HttpUtil.instance(this);
		RequestParams rp = new RequestParams();
		rp.put("userImgurl",imageurl );
		httpUtil.post("http://shop.example/"+"api/v1/user/saveUserInfo", rp, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
			    JSONObject josn = JSON.parseObject(responseString);
				if (josn.getString("result").contains("Success")){
					ToastUtil.showShort(PersionInfoActivity.this,"修改成功");
				}

			}
		});
	}
	/**
	 * 修改用户昵称
	 */
	private void ModifyUserName(final String name) {
		// Posts only userName to the same user-info endpoint. The parameter is final because the
		// callback reads it, and the name is written to shared preferences only after the server
		// reports success.
		HttpUtil httpUtil = HttpUtil.instance(this);
		RequestParams rp = new RequestParams();
		rp.put("userName", name);
		httpUtil.post("http://shop.example/" + "api/v1/user/saveUserInfo", rp, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				JSONObject josn = JSON.parseObject(responseString);
				if (josn.getString("result").contains("Success")) {
					ToastUtil.showShort(PersionInfoActivity.this, "修改成功");
					Util.saveSharedPreferences(PersionInfoActivity.this,"userName",name);
				}
			}
		});

	}

}
