/*
 * Runs the account-destruction screen on top of DestroyAccountPresenter, which calls back into the
 * View methods at the end. On creation it asks the presenter for the user's destroy info. It then
 * shows either the two-step apply flow or the already-applied layout. In the apply flow, step 1
 * needs the agreement checkbox ticked before Next is enabled. Step 2 collects a reason into
 * mDestroyReason. Applying first requires the password to pass AccountValidateDialog; only then is
 * the reason sent. Cancelling an applied destruction returns the screen to step 1.
 */
package com.weldemex.kuozhi.clean.module.main.mine.setting.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.AccountDestroyInfo;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;
import com.weldemex.kuozhi.clean.module.webview.WebViewDataActivity;
import com.weldemex.kuozhi.v3.util.InputUtils;
import com.weldemex.kuozhi.v3.view.AccountDestroyStepIndicator;

import org.jetbrains.annotations.NotNull;

public class DestroyAccountActivity extends ToolbarBaseActivity<DestroyAccountContract.Presenter> implements DestroyAccountContract.View {

    @BindView(R.id.apply_account_destroy_layout)
    View mApplyLayout;

    @BindView(R.id.applied_account_destroy_layout)
    View mAppliedLayout;

    @BindView(R.id.ll_step_1_content)
    LinearLayout mLlStep1;

    @BindView(R.id.ll_step_2_content)
    LinearLayout mLlStep2;

    @BindView(R.id.next_step)
    Button mBtnNextStep;

    @BindView(R.id.cb_account_destroy_agreement)
    AppCompatCheckBox mCbAccountDestroyAgreement;

    @BindView(R.id.tv_account_destroy_agreement)
    TextView mTvAccountDestroyAgreement;

    @BindView(R.id.rg_account_destroy_reason)
    RadioGroup mRgAccountDestroyReason;

    @BindView(R.id.et_other_destroy_reason)
    EditText mEtOtherAccountDestroyReason;

    @BindView(R.id.btn_apply_account_destroy)
    Button mBtnApplyAccountDestroy;

    @BindView(R.id.btn_cancel_account_destroy)
    Button mBtnCancelAccountDestroy;

    private TextView tvTitle;

    /**
     * Holds the reason that will be sent. It starts with this default, so applying without
     * touching the radio group still sends a value.
     */
    private String mDestroyReason = "释放手机号";

    private AccountDestroyStepIndicator mStepIndicator;

    /**
     * Set only when the presenter delivers the info; launchAgreement reads it to get the agreement
     * text.
     */
    private AccountDestroyInfo mAccountDestroyInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destroy_account);

        // initData starts the info request before the views are set up. The result arrives through
        // initAccountDestroyView, which uses mStepIndicator assigned in initView.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        mPresenter = new DestroyAccountPresenter(this);
        mPresenter.getDestroyInfo();
    }

    private void initView() {
        // tvTitle is assigned in getCustomToolbar, which must already have run for this line to
        // work.
        tvTitle.setText(R.string.destroy_account);
        mStepIndicator = findViewById(R.id.step_indicator);

        showNextStep(false);
        initStepIndicator();
        initAccountDestroyAgreementView();
    }

    /**
     * The applied layout replaces both the apply layout and the step indicator; false restores the
     * apply flow.
     */
    private void initViewByApplyStatus(boolean isApplied) {
        if (isApplied) {
            mApplyLayout.setVisibility(View.GONE);
            mAppliedLayout.setVisibility(View.VISIBLE);
            mStepIndicator.setVisibility(View.GONE);
        } else {
            mApplyLayout.setVisibility(View.VISIBLE);
            mAppliedLayout.setVisibility(View.GONE);
            mStepIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {

        // Next starts half transparent and disabled until the agreement box is ticked, and
        // unticking disables it again.
        mCbAccountDestroyAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBtnNextStep.setAlpha(1f);
                mBtnNextStep.setEnabled(true);
            } else {
                mBtnNextStep.setAlpha(0.5f);
                mBtnNextStep.setEnabled(false);
            }
        });

        //选择注销原因
        mRgAccountDestroyReason.setOnCheckedChangeListener((group, checkedId) -> {
            // The reason is taken from the checked button's label. Only rb_reason_4 switches to
            // the free-text field, and it enables that field for typing; every other choice
            // disables it.
            mDestroyReason = ((AppCompatRadioButton) group.findViewById(checkedId)).getText().toString();
            if (checkedId == R.id.rb_reason_4) {
                //其他原因，可输入自定义原因
                mDestroyReason = mEtOtherAccountDestroyReason.getText().toString();
                mEtOtherAccountDestroyReason.setEnabled(true);
            } else {
                mEtOtherAccountDestroyReason.setEnabled(false);
            }
        });

        //自定义注销原因输入框
        InputUtils.addTextChangedListener(mEtOtherAccountDestroyReason, s -> mDestroyReason = mEtOtherAccountDestroyReason.getText().toString());
    }

    private void initStepIndicator() {
        mStepIndicator.setStep1Text(R.string.account_specific_terms);
        mStepIndicator.setStep2Text(R.string.account_cancellation_reason);
        mStepIndicator.selectedStep1();
    }

    /**
     * true shows the step-2 reason panel and hides the step-1 agreement panel; false does the
     * reverse.
     */
    private void showNextStep(boolean isNext){
        if(isNext){
            mLlStep1.setVisibility(View.GONE);
            mLlStep2.setVisibility(View.VISIBLE);
        }else{
            mLlStep1.setVisibility(View.VISIBLE);
            mLlStep2.setVisibility(View.GONE);
        }
    }

    private void initAccountDestroyAgreementView() {

        //创建协议的ClickableSpan
        ClickableSpan clickSpan = new ClickableSpan() {
            // Draws the link in the primary color without an underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.primary_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NotNull View widget) {
                launchAgreement();
            }
        };

        // The resource string is formatted with the agreement title. The clickable span covers
        // characters 7 up to, but not including, 15 of the result, so the text in that range is
        // what opens the agreement.
        String agreementText = String.format(getString(R.string.check_account_destroy_agreement), getString(R.string.account_destroy_agreement));
        //创建SpannableStringBuilder
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementText);
        //为SpannableStringBuilder添加对应的Span，SPAN_EXCLUSIVE_EXCLUSIVE 表示在Span头部尾部的输入法不产生任何效果。
        spannableString.setSpan(clickSpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置TextView文本
        mTvAccountDestroyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is what lets the span receive taps. A transparent highlight hides the
        // press color.
        mTvAccountDestroyAgreement.setHighlightColor(Color.TRANSPARENT);
        mTvAccountDestroyAgreement.setText(spannableString);
    }

    @Override
    protected View getCustomToolbar(ViewGroup root) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.toolbar_primary_color, root, false);
        tvTitle = rootView.findViewById(R.id.tv_title);
        return rootView;
    }

    @OnClick({R.id.iv_back, R.id.next_step, R.id.btn_apply_account_destroy, R.id.btn_cancel_account_destroy})
    public void onClick(View v) {
        // One handler serves all four bound buttons, dispatched by view id.
        if (v.getId() == R.id.iv_back) {
            this.finish();
        } else if (v.getId() == R.id.next_step) {
            showNextStep(true);
            mStepIndicator.selectedStep2();
        } else if (v.getId() == R.id.btn_apply_account_destroy) {

            //当用户选择其他原因时且输入框为空时，提示输入注销帐号的原因
            if(mEtOtherAccountDestroyReason.length() == 0 && mEtOtherAccountDestroyReason.isEnabled()){
                // Shown only when the free-text field is enabled (reason 4 chosen) and still
                // empty; other reasons go straight to the password check.
                Toast.makeText(mContext, "请输入您的注销帐号的理由。", Toast.LENGTH_LONG).show();
                return;
            }

            this.showAccountValidateDialog();
        } else if (v.getId() == R.id.btn_cancel_account_destroy) {
            // Cancelling needs no password check; the result comes back through
            // cancelDestroySuccess.
            mPresenter.cancelDestroy();
        }
    }

    private void showAccountValidateDialog() {
        // The dialog's result listener sends mDestroyReason only after the password is accepted.
        // On rejection, or a failed request, it leaves the dialog open with a toast so the user
        // can retry.
        AccountValidateDialog.newInstance()
                .setCancelListener(dialog -> dialog.dismiss())
                .setValidateResultListener((dialog, validateSuccess) -> {
                    if (validateSuccess) {
                        dialog.dismiss();
                        mPresenter.applyDestroy(mDestroyReason);
                    } else {
                        Toast.makeText(mContext, "密码错误，请重试", Toast.LENGTH_LONG).show();
                    }
                })
                .show(getSupportFragmentManager(), "account_validate_dialog");
    }

    private void launchAgreement() {
        // Opens the agreement in WebViewDataActivity, passing its content and title as extras.
        // This needs mAccountDestroyInfo to have arrived.
        String agreementContent = mAccountDestroyInfo.getAgreement();
        Bundle bundle = new Bundle();
        bundle.putString("content", agreementContent);
        bundle.putString("title", getString(R.string.account_destroy_agreement));
        Intent intent = new Intent(this, WebViewDataActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void applyDestroySuccess(boolean success) {
        // On success the screen switches to the applied layout; on failure it stays on step 2 with
        // a toast.
        if (success) {
            this.initViewByApplyStatus(true);
        } else {
            Toast.makeText(mContext, "申请注销帐号失败，请重试！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void cancelDestroySuccess(boolean success) {
        // On success it restores the apply layout and resets both the panels and the indicator to
        // step 1.
        if (success) {
            this.initViewByApplyStatus(false);
            this.showNextStep(false);
            mStepIndicator.selectedStep1();
        } else {
            Toast.makeText(mContext, "撤销帐号注销失败，请重试！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initAccountDestroyView(AccountDestroyInfo data) {
        // The isApplied flag from the server decides which layout is shown first.
        mAccountDestroyInfo = data;
        this.initViewByApplyStatus(data.isApplied());
    }
}
