/*
 * Lets the signed-in user view and edit profile fields: avatar, nickname, gender, a bound account
 * and an address entry. Profile data is read once from Hawk storage in onCreate and drawn into the
 * rows, and later edits arrive either as bus events or as presenter callbacks. An avatar change
 * runs as a chain of activity results: a camera or album pick, then a system crop into a new file,
 * then the cropped image is shown and uploaded through the presenter. Gender changes go straight
 * to the presenter, and the field gender carries the chosen value until the server reply comes
 * back.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.BindAliAccountEvent;
import com.belteno.android.app.bus.ModifyNickNameEvent;
import com.belteno.android.app.bus.UpLoadIMG;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.GenderDialog;
import com.belteno.android.app.dialog.HeadpicSelectDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.setting.account.ModifyNickName;
import com.belteno.android.app.net.okhttp.ProgressListener;
import com.belteno.android.app.util.BitmapUtil;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.ImageUtil;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.UUID;

public class PersonalCenterActivity extends BaseActivity<PersonalContract.Presenter> implements PersonalContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.header_image)
    CircleImageView headerImage;
    @BindView(R.id.choose_head_img)
    LinearLayout chooseHeadImg;
    @BindView(R.id.modify_nick_name)
    SuperTextView modifyNickName;
    @BindView(R.id.modify_sex)
    SuperTextView modifySex;
    @BindView(R.id.bind_ali_account)
    SuperTextView bindAliAccount;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.car)
    SuperTextView car;
    /**
     * Snapshot of the stored profile taken in onCreate; it is not refreshed when rows are edited
     * here.
     */
    private UserInfo userinfo;

    //文件集合
    private File headPicFile;
    /**
     * Output file of the crop step; it is assigned when the crop intent is built and read when the
     * crop result returns, so those two steps must pair up.
     */
    private File smallHeadPicFile;

    /**
     * The three request codes are distinct so onActivityResult can tell camera, crop and album
     * results apart.
     */
    final int REQUEST_CODE_CAPTURE_CAMEIA = 1;   //调用照相机
    final int REQUEST_CODE_CAPTURE_CAMEIA_CUT = 2;   //调缩放
    final int REQUEST_CODE_ALBUM = 100;          //本地相册
    private HeadpicSelectDialog selectDialog;//选择头像 弹出框
    /**
     * Holds the URI last handed to the camera or rebuilt for cropping; it is overwritten on each
     * use.
     */
    private Uri cameraUri;
    private GenderDialog genderDialog;
    /**
     * Gender code, where 1 is male and 2 is female; the dialog sets it before the request so
     * onModifySuccess knows which label to show.
     */
    private int gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_activyty);
        ButterKnife.bind(this);
        toolbarTitle.setText("个人信息");
        // Expects a UserInfo already stored under user_information before this screen opens; every
        // later read of userinfo depends on it.
        userinfo = Hawk.get("user_information");
        pickName = userinfo.getPickName();
        gender= userinfo.getSex();
        // Maps the stored code to a label, for example sex 2 shows the female label, and any value
        // other than 1 or 2 shows the unknown label.
        if(gender==1){
            modifySex.setRightString("男");
        }else if(gender==2){
            modifySex.setRightString("女");
        }else{
            modifySex.setRightString("未知");
        }
        initToolBar(toolbar, true, "");
        // The placeholder text shown when no account is bound is also what onViewClicked compares
        // against to decide whether to open the binding screen.
        bindAliAccount.setRightString(TextUtils.isEmpty(userinfo.getAlipay_account()) ? "去绑定" : userinfo.getAlipay_account());
        // With an empty nickname the row shows the mobile number, but pickName stays empty, so the
        // nickname editor opens with no text.
        modifyNickName.setRightString(TextUtils.isEmpty(userinfo.getPickName()) ? userinfo.getMobile() : userinfo.getPickName());

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter's constructor calls setPresenter on this view, which fills mPresenter; the
        // dialog callbacks below rely on it being set by the time they run.
        new PersonalPresenter(this);
        // Headpic holds a path relative to the image server, so it is only loaded when present.
        if (!TextUtils.isEmpty(userinfo.getHeadpic())) {
            GlideImageLoader.getInstance().displayImage(this, "https://www.shop.example:91/" + userinfo.getHeadpic(), headerImage);
        }
        // Camera and album choices both end in onActivityResult; the dialog stays open until
        // cancelled or until the upload reply arrives.
        selectDialog = new HeadpicSelectDialog(this, new HeadpicSelectDialog.OnHeadpicSelectHandler() {
            @Override
            public void onTakepicSelect() {
                getImageFromCamera();

            }

            @Override
            public void onAlbumSelect() {
                chosePicture();
            }

            @Override
            public void onCancel() {
                selectDialog.dismiss();
            }
        });

        // Each choice records gender first and then sends the request; the dialog is closed only
        // after a successful reply.
        genderDialog=new GenderDialog(this, new GenderDialog.OnHeadpicSelectHandler() {
            @Override
            public void SetBoy() {
                gender=1;
                mPresenter.changeSex(1);
            }

            @Override
            public void SetGirl() {
                gender=2;
                mPresenter.changeSex(2);
            }

            @Override
            public void Cancel() {
                genderDialog.dismiss();
            }
        });
    }

    @Override
    public void setPresenter(@NonNull PersonalContract.Presenter presenter) {
        // Rejects a null presenter at once instead of failing later on first use.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @BusReceiver
    public void onMainThread(BindAliAccountEvent event) {
        bindAliAccount.setRightString(event.getAliAccount());
    }

    /**
     * This initializer runs before onCreate, so the value assigned there is not overwritten.
     */
    private String pickName = "";

    @BusReceiver
    public void onMain(ModifyNickNameEvent event) {
        pickName = event.getName();
        modifyNickName.setRightString(pickName);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onUpLoadSuccess(String s) {
        // The reply is JSON whose success flag alone decides the outcome; the rest of the body is
        // ignored.
        boolean bool = JSON.parseObject(s).getBoolean("success");
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        if (bool) {
            ToastUtils.show("上传头像成功");
            // Posts UpLoadIMG so other listeners can reload the profile after the avatar changes.
            Bus.getDefault().post(new UpLoadIMG());
        } else {
            ToastUtils.show("上传头像失败");
        }
    }

    @Override
    public void onModifySuccess(String s) {
        boolean bool = JSON.parseObject(s).getBoolean("success");
        if (bool) {
            // Only codes 1 and 2 update the label; on a failed reply both the label and the open
            // dialog stay as they were.
            if(gender==1){
                modifySex.setRightString("男");
            }else if(gender==2){
                modifySex.setRightString("女");
            }
            Bus.getDefault().post(new UpLoadIMG());
            genderDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            try {
                data.getStringExtra("name");
            } catch (Exception e) {
            }
        }
        // A camera result is dropped while the named camera file is absent.
        if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && headPicFile != null && (!headPicFile.exists())) {
            return;
        }
        // The camera writes to headPicFile, so the URI is rebuilt from that file rather than read
        // from data.
        if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK) {  //调用相机拍照
            // From Android N on, a file URI passed to another app throws, so a FileProvider
            // content URI is used; the authority is the package name plus .fileprovider.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", headPicFile);
            } else {
                cameraUri = Uri.fromFile(headPicFile);
            }
            startActivityForResult(getCropIntent(cameraUri), REQUEST_CODE_CAPTURE_CAMEIA_CUT); // 直接调用裁剪功能
        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {   //调用相册      传回uri
            // The album result carries the picked image as a content URI in data, which is passed
            // straight to the crop step.
            startActivityForResult(getCropIntent(data.getData()), REQUEST_CODE_CAPTURE_CAMEIA_CUT);
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_CUT && resultCode == RESULT_OK) {      //调用裁剪之后的图片
            // The image is only shown and uploaded when the crop app actually wrote the output
            // file.
            if (smallHeadPicFile != null && (smallHeadPicFile.exists())) {
                Bitmap smallBitmap = BitmapUtil.createImage(smallHeadPicFile.getPath());
                headerImage.setImageBitmap(smallBitmap);
                // The upload sends a scaled copy of the cropped file; progress callbacks are
                // ignored, and only the final reply reaches onUpLoadSuccess.
                mPresenter.upLoadImage(ImageUtil.scal(smallHeadPicFile), new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                    }
                });
            }
        }
    }

    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();
        // The capture file lives on external storage, so without mounted storage the camera is not
        // started and a toast is shown instead.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            headPicFile = Util.getFileByPath("/image/", UUID.randomUUID().toString());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(PersonalCenterActivity.this, getPackageName() + ".fileprovider", headPicFile);
            } else {
                cameraUri = Uri.fromFile(headPicFile);
            }
            // EXTRA_OUTPUT makes the camera save the full image to headPicFile instead of
            // returning a thumbnail.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
        } else {
            Toast.makeText(PersonalCenterActivity.this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    private void chosePicture() {
        // The image type filter is wrapped in a chooser, so the user picks which gallery app to
        // use each time.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, null);
        startActivityForResult(wrapperIntent, REQUEST_CODE_ALBUM);
    }

    // 调用系统自带的裁剪功能
    private Intent getCropIntent(Uri uri) {
        Intent intent = new Intent();
        // Asks the system crop activity to do the cropping, so whether it runs depends on an app
        // on the device handling this action.
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // A new random png name on each call means every crop writes its own file.
        smallHeadPicFile = Util.getFileByPath("/image/", UUID.randomUUID().toString() + ".png");
        intent.putExtra("output", Uri.fromFile(smallHeadPicFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // Grants the crop app read access to a content URI such as the FileProvider one from the
        // camera.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }


    @OnClick({R.id.modify_nick_name, R.id.modify_sex, R.id.bind_ali_account,R.id.address,R.id.car, R.id.choose_head_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_head_img:
                // Guards against stacking a second show on a dialog that is already visible.
                if(!selectDialog.isShowing()){
                    selectDialog.show();
                }
                break;
            case R.id.modify_nick_name:
                Intent intent = new Intent(this, ModifyNickName.class);
                // Passes the current nickname so the editor can prefill it; the new name comes
                // back later as a ModifyNickNameEvent.
                intent.putExtra("pickName", pickName);
                startActivity(intent);
                break;
            case R.id.modify_sex:
                if(!genderDialog.isShowing()){
                    genderDialog.show();
                }

                break;
            case R.id.bind_ali_account:
                // Opens the binding screen only while the row shows the placeholder, so an account
                // that is already bound cannot be rebound from here.
                if (bindAliAccount.getRightString().equals("去绑定")) {
                    Intent bindIntent = new Intent(this, BindAliAccount.class);
                    startActivity(bindIntent);
                }
                break;
            case R.id.address:
                Intent addressIntent = new Intent(this,AddressActivity.class);
                addressIntent.putExtra("Flag",100);
                startActivity(addressIntent);
                break;
            case R.id.car:

                break;
        }
    }

}
