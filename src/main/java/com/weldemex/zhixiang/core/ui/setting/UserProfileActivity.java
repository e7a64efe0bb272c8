/*
 * Shows and edits the logged-in user's profile: loadData asks the presenter for the user, and the
 * presenter hands it back through showUserProfile, which fills the avatar, gender buttons,
 * nickname and signature. Tapping the avatar asks for storage read permission, opens an image
 * picker, and passes the chosen file through onActivityResult and uploadImage to the presenter's
 * uploadAvatar. The presenter reports the upload through checkUploadStatus, which keeps the
 * returned id in mCurrentFileId and shows the bitmap that uploadImage left in mCurrentBitmap. The
 * update button later sends that id along with the current form values, so a new avatar only takes
 * effect after both an upload and an update.
 */
package com.weldemex.zhixiang.core.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.weldemex.zhixiang.core.R;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.zhixiang.core.databinding.ActivityUserProfileBinding;
import com.weldemex.zhixiang.core.databinding.WidgetStoragePermissionNotificationBinding;
import com.weldemex.kuozhi.core.module.Constants;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;
import com.weldemex.zhixiang.core.util.ActivityUIUtils;
import com.weldemex.kuozhi.core.util.AppUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class UserProfileActivity extends BaseActivity<ActivityUserProfileBinding, UserProfileContract.Presenter> implements UserProfileContract.View {

    /**
     * Request code for the image picker, matched in onActivityResult to tell its result apart from
     * others.
     */
    private static final int PHOTO = 1;
    /**
     * Avatar id sent with the update; it stays null until checkUploadStatus runs, and a failed
     * upload sets it to "".
     */
    private String mCurrentFileId;
    private Bitmap mCurrentBitmap;
    /**
     * Subscription of the most recent permission request; each avatar tap replaces it, and
     * onDestroy disposes whichever is held last.
     */
    private Disposable mDisposable;

    public static void launch() {
        // Starts the screen from whatever activity is currently on top, so callers need no context
        // of their own.
        Activity topActivity = ActivityUtils.getTopActivity();
        topActivity.startActivity(new Intent(topActivity, UserProfileActivity.class));
    }

    @Override
    protected UserProfileContract.Presenter createPresenter() {
        return new UserProfilePresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getLoginUser();
    }

    @Override
    protected void initView() {
        getBinding().ivBack.setOnClickListener(view -> finish());

        // Field values are read when the button is clicked, so edits made after loading are what
        // get sent.
        getBinding().tvUpdate.setOnClickListener(view -> mPresenter.updateUserProfile(
                getBinding().etUsername.getText().toString(),
                getGender(),
                mCurrentFileId,
                getBinding().etSignature.getText().toString()));

        getBinding().ivHead.setOnClickListener(view -> {
            // A notice view is inflated and attached on every tap and hidden again in the
            // subscriber as soon as the permission answer arrives, whether it was granted or not.
            WidgetStoragePermissionNotificationBinding binding = WidgetStoragePermissionNotificationBinding.inflate(LayoutInflater.from(this));
            binding.tvContent.setText("为了帮您实现选择图片等功能。");
            ActivityUIUtils.attachAndFill(binding.getRoot());
            mDisposable = new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {
                        binding.getRoot().setVisibility(View.GONE);
                        if (b) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            // The picked item comes back to onActivityResult under the PHOTO
                            // request code.
                            startActivityForResult(intent, PHOTO);
                        } else {
                            // On denial the dialog's confirm button dismisses it and opens the
                            // app's permission settings; cancel only dismisses it.
                            ESAlertDialog.newInstance("提示", getString(R.string.permission_write_external_storage),
                                            StringUtils.getString(R.string.go_setting), StringUtils.getString(R.string.cancel))
                                    .setMessageGravity(Gravity.START).setCancelListener(DialogFragment::dismiss)
                                    .setConfirmListener(fragment -> {
                                        fragment.dismiss();
                                        ActivityUIUtils.launchPermissionSetting();
                                    }).show(getSupportFragmentManager(), "dialog");
                        }
                    });
        });
    }

    @Override
    public void checkUploadStatus(boolean isSuccess, String url) {
        // A successful upload stores the returned id and swaps in the bitmap decoded in
        // uploadImage, so the image shown matches the file that was uploaded.
        if (isSuccess) {
            mCurrentFileId = url;
            getBinding().ivHead.setImageBitmap(mCurrentBitmap);
            return;
        }
        mCurrentFileId = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked; the result code is not
        // looked at.
        if (requestCode == PHOTO && null != data) {
            // The content URI from the picker is turned into a file path here, and uploadImage
            // reads that path.
            String path = AppUtil.getPath(getContext(), data.getData());
            Bundle bundle = new Bundle();
            bundle.putString("file", path);
            uploadImage(new File(path));
        }
    }

    /**
     * Decodes the picked image, writes a compressed copy into the external cache under the same
     * file name, and uploads that copy rather than the original. A later pick with the same name
     * reuses the cache file. A file that is not a readable image is not uploaded.
     */
    private void uploadImage(File file) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and then nothing
        // is compressed or uploaded.
        mCurrentBitmap = BitmapFactory.decodeFile(file.getPath(), null);
        if (mCurrentBitmap == null) {
            return;
        }
        File out = new File(getExternalCacheDir(), file.getName());
        if (!out.exists()) {
            try {
                // A failure to create the file is only logged, and compression into the path is
                // still attempted.
                out.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AppUtil.saveCompress(mCurrentBitmap, out.getAbsolutePath(), 200L);
        mPresenter.uploadAvatar(out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the avatar was never tapped, so the check avoids disposing nothing.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void showUserProfile(User user) {
        Glide.with(this).load(user.getAvatar()).apply(Constants.IMAGE_AVATAR_OPTION).into(getBinding().ivHead);
        // Only the exact strings "male" and "female" select a button; any other value, null
        // included, leaves both unchecked.
        if (StringUtils.equals(user.getGender(), "male")) {
            getBinding().rbMale.setChecked(true);
        } else if (StringUtils.equals(user.getGender(), "female")) {
            getBinding().rbFemale.setChecked(true);
        } else {
            getBinding().rbMale.setChecked(false);
            getBinding().rbFemale.setChecked(false);
        }
        getBinding().etUsername.setText(user.nickname);
        getBinding().etSignature.setText(user.signature);

        // Places the cursor after the nickname, for example at position 3 for "Tom".
        getBinding().etUsername.setSelection(user.nickname.length());
    }

    /**
     * Returns "female" whenever the male button is unchecked, including when neither button is
     * checked.
     */
    public String getGender() {
        return getBinding().rbMale.isChecked() ? "male" : "female";
    }
}
