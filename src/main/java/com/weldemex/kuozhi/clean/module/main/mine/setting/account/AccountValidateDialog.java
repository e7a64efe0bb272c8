/*
 * Shows a password prompt in a dialog and checks the entered password with the user service, then
 * passes the outcome to a caller-supplied listener. The caller builds it with newInstance,
 * attaches listeners through the chainable setters and shows it. Once the view exists, the confirm
 * button rejects an empty field, XXTEA-encrypts the text and sends it. The result reaches the
 * listener asynchronously. onStart limits the window width each time the dialog becomes visible.
 */
package com.weldemex.kuozhi.clean.module.main.mine.setting.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.clean.biz.service.user.UserService;
import com.weldemex.kuozhi.clean.biz.service.user.UserServiceImpl;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

import org.xxtea.XXTEA;

public class AccountValidateDialog extends DialogFragment {

    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private EditText mEtPwd;
    /**
     * Created in the constructor, so each dialog instance has its own service for its validation
     * requests.
     */
    private UserService userService;

    private AccountValidateDialogClickListener mConfirmListener;
    private AccountValidateDialogClickListener mCancelListener;
    /**
     * Gets the outcome of every confirm request: true only when the service emits true. It must be
     * set before confirm is tapped, since both callbacks call it directly.
     */
    private AccountValidateDialogListener mValidateResultListener;

    public AccountValidateDialog() {
        userService = new UserServiceImpl();
    }

    /**
     * Each setter stores the listener and returns this, so the caller can chain setters after
     * newInstance and finish with show.
     */
    public AccountValidateDialog setConfirmListener(AccountValidateDialogClickListener confirmListener) {
        mConfirmListener = confirmListener;
        return this;
    }

    public AccountValidateDialog setCancelListener(AccountValidateDialogClickListener cancelListener) {
        mCancelListener = cancelListener;
        return this;
    }

    public AccountValidateDialog setValidateResultListener(AccountValidateDialogListener validateResultListener) {
        mValidateResultListener = validateResultListener;
        return this;
    }

    /**
     * Gives the fragment an empty arguments bundle. A no-argument constructor is still needed so
     * the fragment can be recreated.
     */
    public static AccountValidateDialog newInstance() {
        Bundle bundle = new Bundle();
        AccountValidateDialog dialog = new AccountValidateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Called before the layout is inflated, so the title bar is removed in time. Touches
        // outside the dialog do not close it; only the cancel listener or the caller does.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_shape_background);
        return inflater.inflate(R.layout.dialog_account_validate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEtPwd = view.findViewById(R.id.et_pwd);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);

        // An empty field shows a toast and sends nothing. Any other text, including spaces only,
        // goes to validation.
        mBtnConfirm.setOnClickListener(v -> {
            //Empty Password Validation
            if (mEtPwd.length() == 0) {
                Toast.makeText(getActivity(), "请输入帐号密码！", Toast.LENGTH_LONG).show();
                return;
            }

            accountPasswordValidate(mEtPwd.getText().toString());
        });

        // The cancel button only forwards to mCancelListener; the dialog itself does not dismiss,
        // so a cancel listener must be set.
        mBtnCancel.setOnClickListener(v -> mCancelListener.onClick(this));
    }


    @Override
    public void onStart() {
        super.onStart();

        // The width is the smaller of three quarters of the screen and common_dialog_width. For
        // example, a 1080-pixel-wide screen gives 810; if the dimension is 900 pixels, 810 is
        // used, and if it is 600, then 600 is used.
        int totalWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        int defaultWidth = getResources().getDimensionPixelSize(R.dimen.common_dialog_width);
        if (totalWidth > defaultWidth) {
            getDialog().getWindow().setLayout(defaultWidth, LayoutParams.WRAP_CONTENT);
        } else {
            getDialog().getWindow().setLayout(totalWidth, LayoutParams.WRAP_CONTENT);
        }
    }

    private void accountPasswordValidate(String password) {
        // The password is encrypted before sending, so plain text never reaches the service call.
        // Any emitted value is passed straight to the listener.
        userService.accountPasswordValidate(encrypt(password))
                .subscribe(new SubscriberProcessor<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        mValidateResultListener.validateSuccess(AccountValidateDialog.this, aBoolean);
                    }

                    @Override
                    public void onError(ErrorResult.Error error) {
                        super.onError(error);
                        // A failed request is reported as false, the same as a rejected password,
                        // so the listener cannot tell the two apart.
                        mValidateResultListener.validateSuccess(AccountValidateDialog.this, false);
                    }
                });
    }

    private String encrypt(String pwd) {
        // XXTEA-encrypts the text with WeldemexApp.app.domain as the key and returns it
        // Base64-encoded.
        return XXTEA.encryptToBase64String(pwd, WeldemexApp.app.domain);
    }


    /**
     * Gets the dialog instance so the handler can dismiss it.
     */
    interface AccountValidateDialogClickListener {
        void onClick(DialogFragment dialogFragment);
    }

    /**
     * Gets the dialog and whether the password was accepted; the handler decides whether to
     * dismiss.
     */
    interface AccountValidateDialogListener {
        void validateSuccess(DialogFragment dialog, boolean success);
    }
}
