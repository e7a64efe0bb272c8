/*
 * Connects DestroyAccountActivity's annotated fields and its onClick method to the views of its
 * layout. The constructor looks up each view by id and assigns it into the activity. It wires
 * every clickable view to the activity's single onClick. It also keeps those clickable views so
 * unbind can later detach their listeners and clear every field.
 */
package com.weldemex.kuozhi.clean.module.main.mine.setting.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldemex.kuozhi.R;

public class DestroyAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value marks the bindings as already cleared.
     */
    private DestroyAccountActivity target;

    /**
     * These four hold the clickable views so unbind can remove their listeners; each one is
     * assigned together with its setOnClickListener call.
     */
    private View view7f0902ce;
    private View view7f0903b6;
    private View view7f0903ba;
    private View view7f0902cf;

    @UiThread
    public DestroyAccountActivity_ViewBinding(DestroyAccountActivity target) {
        // With only the activity given, the window's decor view serves as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DestroyAccountActivity_ViewBinding(final DestroyAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout missing any of these ids cannot bind.
        target.mApplyLayout = Utils.findRequiredView(source, R.id.apply_account_destroy_layout, "field 'mApplyLayout'");
        target.mAppliedLayout = Utils.findRequiredView(source, R.id.applied_account_destroy_layout, "field 'mAppliedLayout'");
        target.mLlStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1_content, "field 'mLlStep1'", LinearLayout.class);
        target.mLlStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2_content, "field 'mLlStep2'", LinearLayout.class);
        // The view is looked up once, cast for the field, and then reused for the click listener.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'mBtnNextStep' and method 'onClick'");
        target.mBtnNextStep = Utils.castView(view, R.id.next_step, "field 'mBtnNextStep'", Button.class);
        view7f0903ba = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCbAccountDestroyAgreement = Utils.findRequiredViewAsType(source, R.id.cb_account_destroy_agreement, "field 'mCbAccountDestroyAgreement'", AppCompatCheckBox.class);
        target.mTvAccountDestroyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_account_destroy_agreement, "field 'mTvAccountDestroyAgreement'", TextView.class);
        target.mRgAccountDestroyReason = Utils.findRequiredViewAsType(source, R.id.rg_account_destroy_reason, "field 'mRgAccountDestroyReason'", RadioGroup.class);
        target.mEtOtherAccountDestroyReason = Utils.findRequiredViewAsType(source, R.id.et_other_destroy_reason, "field 'mEtOtherAccountDestroyReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_account_destroy, "field 'mBtnApplyAccountDestroy' and method 'onClick'");
        target.mBtnApplyAccountDestroy = Utils.castView(view, R.id.btn_apply_account_destroy, "field 'mBtnApplyAccountDestroy'", Button.class);
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_account_destroy, "field 'mBtnCancelAccountDestroy' and method 'onClick'");
        target.mBtnCancelAccountDestroy = Utils.castView(view, R.id.btn_cancel_account_destroy, "field 'mBtnCancelAccountDestroy'", Button.class);
        view7f0902cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back gets a click handler but no field, matching its use only in onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0903b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DestroyAccountActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds these views.
        target.mApplyLayout = null;
        target.mAppliedLayout = null;
        target.mLlStep1 = null;
        target.mLlStep2 = null;
        target.mBtnNextStep = null;
        target.mCbAccountDestroyAgreement = null;
        target.mTvAccountDestroyAgreement = null;
        target.mRgAccountDestroyReason = null;
        target.mEtOtherAccountDestroyReason = null;
        target.mBtnApplyAccountDestroy = null;
        target.mBtnCancelAccountDestroy = null;

        // Listeners are removed before each stored view is released, so a later click cannot reach
        // the activity.
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        view7f0902cf.setOnClickListener(null);
        view7f0902cf = null;
        view7f0903b6.setOnClickListener(null);
        view7f0903b6 = null;
    }
}
