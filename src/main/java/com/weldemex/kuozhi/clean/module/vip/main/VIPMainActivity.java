/*
 * Shows the VIP levels as swipeable cards, the current user's VIP status, and the courses and
 * classrooms included with the selected level. onCreate binds views and reads the current user and
 * the VIP setting. Every onResume builds a new presenter and subscribes it; the presenter answers
 * through setUserVip, showVipInfo, showCoursesAndClassrooms, updateCourseAndClassroomNums and the
 * loading callbacks. showVipInfo fills the card pager, preselects a card and sets the header and
 * the purchase buttons. Swiping to a card updates mCurrentSelectedVipLevel and asks the presenter
 * for that level's items. That field, mUser and mVipSetting are the state shared across callbacks.
 */
package com.weldemex.kuozhi.clean.module.vip.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.bean.plugin.Vip;
import com.weldemex.kuozhi.clean.bean.seting.VIPSetting;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;
import com.weldemex.kuozhi.core.ui.study.classroom.ClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.kuozhi.clean.module.vip.more.VipMoreRightsActivity;
import com.weldemex.kuozhi.clean.module.vip.order.ConfirmVIPOrderActivity;
import com.weldemex.kuozhi.clean.module.vip.term.SelectVIPTermActivity;
import com.weldemex.kuozhi.clean.utils.ItemClickSupport;
import com.weldemex.kuozhi.clean.utils.TimeUtils;
import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.util.AppUtil;
import com.weldemex.kuozhi.clean.utils.biz.SettingHelper;
import com.weldemex.kuozhi.clean.widget.ESContentLoadingLayout;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.v3.factory.FactoryManager;
import com.weldemex.kuozhi.v3.factory.provider.AppSettingProvider;
import com.weldemex.kuozhi.core.bean.user.User;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VIPMainActivity extends ToolbarBaseActivity<Contract.Presenter> implements Contract.View {

    private ViewPager vpVipCards;
    private CircleImageView civAvatar;
    private TextView tvNickname;
    private TextView tvVipName;
    private ImageView ivVipIcon;
    private ShadowTransformer mVIPCardShadowTransformer;

    private RecyclerView rvVipRightsCourseAndClassroom;
    private TextView tvRenewals, tvUpgradeOrBecomeVip;
    private ESContentLoadingLayout esLoading;

    private VIPRightsAdapter mVIPCourseAdapter;
    private VIPCardPagerAdapter mVIPCardPagerAdapter;

    /**
     * Level of the card in focus; the buy/upgrade button and the "more" links act on it, while
     * renewal uses the level passed to showVipInfo.
     */
    private VipLevel mCurrentSelectedVipLevel;
    private User mUser;
    private VIPSetting mVipSetting;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VIPMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_main);
        init();
        setTitle(getString(R.string.vip_main_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mUser != null && mUser.isVIP()) {
            // A VIP user's presenter also gets the id of the user's own level; without a user, the
            // id 0 is passed.
            mPresenter = new VIPMainPresenter(this, mUser.vip.id, mUser.id);
        } else {
            mPresenter = new VIPMainPresenter(this, mUser == null ? 0 : mUser.id);
        }
        // Subscription runs on every resume, including returns from the order and term screens
        // this activity opens.
        mPresenter.subscribe();
    }

    private void init() {
        vpVipCards = findViewById(R.id.vp_vip_cards);
        civAvatar = findViewById(R.id.civ_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvVipName = findViewById(R.id.tv_vip_name);
        ivVipIcon = findViewById(R.id.iv_vip_icon);

        tvRenewals = findViewById(R.id.tv_renewals);
        rvVipRightsCourseAndClassroom = findViewById(R.id.tv_course_and_classroom);
        tvUpgradeOrBecomeVip = findViewById(R.id.tv_upgrade_or_become_vip);
        esLoading = findViewById(R.id.loading);

        // Retrying reuses the presenter built by the most recent onResume.
        esLoading.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });

        rvVipRightsCourseAndClassroom.setHasFixedSize(true);
        rvVipRightsCourseAndClassroom.setNestedScrollingEnabled(false);
        mVIPCardPagerAdapter = new VIPCardPagerAdapter();
        // Only the avatar and nickname are guarded here; setUserVip and showVipInfo dereference
        // mUser directly and so rely on a current user.
        mUser = getAppSettingProvider().getCurrentUser();
        if (mUser != null) {
            ImageLoader.getInstance().displayImage(mUser.getAvatar(), civAvatar, WeldemexApp.app.mOptions);
            tvNickname.setText(mUser.nickname);
        }

        rvVipRightsCourseAndClassroom.setLayoutManager(new LinearLayoutManager(this));
        // Supplies the buy type, which picks monthly or yearly prices, and the minimum days used
        // by isVipOnlyRenewal.
        mVipSetting = SettingHelper.getSetting(VIPSetting.class, this, "vip_setting");
    }

    @Override
    public void setUserVip(Vip simpleVip) {
        // A missing vip or a level id of 0 both mean the user has no VIP.
        if (simpleVip == null || simpleVip.getLevelId() == 0) {
            mUser.setVip(null);
        } else {
            // Stores the deadline as whole seconds in a string, e.g. 86,400,000 ms becomes
            // "86400"; every later read parses it and multiplies by 1000 to get milliseconds back.
            simpleVip.setDeadline("" + TimeUtils.getMillisecond(simpleVip.getDeadline()) / 1000L);
            mUser.setVip(simpleVip);
        }
    }

    @Override
    public void showVipInfo(List<VipLevel> vipLevels, VipLevel vipLevel) {
        // With no levels there is nothing to show, so the screen closes, and the return skips all
        // pager setup.
        if (vipLevels == null || vipLevels.size() == 0) {
            ToastUtils.show(this, R.string.not_setting_vip_and_contact_school);
            finish();
            return;
        }

        // The level passed in supplies the header icon and is the level renewed, independent of
        // which card is selected.
        String vipIcon = vipLevel.getIcon();

        // Emptying the adapter first keeps a repeated call from appending a second set of cards.
        mVIPCardPagerAdapter.clear();
        for (VipLevel vipLevelItem : vipLevels) {
            VIPCardItem vipCardItem = new VIPCardItem();
            vipCardItem.setVipName(vipLevelItem.getName());
            vipCardItem.setIcon(vipLevelItem.getIcon());

            // Only "month" selects monthly pricing; any other buy type shows the yearly price.
            if (mVipSetting.getBuyType().equals("month")) {
                vipCardItem.setVipPrice(AppUtil.getPriceInVip(vipLevelItem.getMonthPrice()));
                vipCardItem.setUnit("/月");
            } else {
                vipCardItem.setVipPrice(AppUtil.getPriceInVip(vipLevelItem.getYearPrice()));
                vipCardItem.setUnit("/年");
            }
            mVIPCardPagerAdapter.addVipCardItem(vipCardItem);
        }

        mVIPCardShadowTransformer = new ShadowTransformer(vpVipCards, mVIPCardPagerAdapter);
        mVIPCardShadowTransformer.enableScaling(true);
        vpVipCards.setAdapter(mVIPCardPagerAdapter);
        vpVipCards.setPageTransformer(false, mVIPCardShadowTransformer);
        // A limit of n-1 keeps every card instantiated, e.g. 4 levels give 3, so card views and
        // count updates are found for every position. With one level the value 0 is below
        // ViewPager's minimum, which falls back to 1.
        vpVipCards.setOffscreenPageLimit(vipLevels.size() - 1);

        vpVipCards.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentSelectedVipLevel = vipLevels.get(position);

                // For non-VIP users the button keeps the buy state set below. For VIPs it is
                // hidden inside the renewal-only window, shown as upgrade only for a higher seq
                // than the user's level, and hidden otherwise.
                if (mUser.isVIP()) {
                    if (isVipOnlyRenewal(Long.parseLong(mUser.vip.deadline) * (long) 1000)) {
                        tvUpgradeOrBecomeVip.setVisibility(View.GONE);
                    } else if (mCurrentSelectedVipLevel.seq > mUser.vip.seq) {
                        tvUpgradeOrBecomeVip.setVisibility(View.VISIBLE);
                        tvUpgradeOrBecomeVip.setText(R.string.vip_upgrade);
                    } else {
                        tvUpgradeOrBecomeVip.setVisibility(View.GONE);
                    }
                }
                // Each selection loads the items of the newly selected level.
                mPresenter.getCoursesAndClassroomsByVIPId(mCurrentSelectedVipLevel.id);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Preselects the card of the user's level. If no id matches, the pager stays on the first
        // card, and so does the selection.
        if (mUser.isVIP()) {
            mCurrentSelectedVipLevel = vipLevels.get(0);
            for (int i = 0; i < vipLevels.size(); i++) {
                if (vipLevels.get(i).id == mUser.vip.id) {
                    mCurrentSelectedVipLevel = vipLevels.get(i);
                    vpVipCards.setCurrentItem(i);
                    break;
                }
            }
        } else {
            mCurrentSelectedVipLevel = vipLevels.get(0);
        }

        Vip simpleVip = mUser.getVip();

        // Four cases: not VIP; expired; active and below the last level's seq (may upgrade);
        // active otherwise (renew only). Deadlines are compared in seconds against
        // currentTimeMillis/1000.
        if (!mUser.isVIP()) {
            ivVipIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_not_vip));
            tvVipName.setText(R.string.not_vip_yet);
            tvUpgradeOrBecomeVip.setText(R.string.buy_vip);
            tvUpgradeOrBecomeVip.setVisibility(View.VISIBLE);
            tvRenewals.setVisibility(View.GONE);
        } else if (simpleVip != null && Float.parseFloat(mUser.vip.deadline) < (System.currentTimeMillis() / 1000)) {
            tvUpgradeOrBecomeVip.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(vipIcon, ivVipIcon, WeldemexApp.app.mVipIconOptions);
            tvVipName.setText(getString(R.string.vip_expired, mUser.vip.name));
            tvRenewals.setVisibility(View.VISIBLE);
            tvRenewals.setText(R.string.vip_buy_again);
        } else if (simpleVip != null && Float.parseFloat(mUser.vip.deadline) > (System.currentTimeMillis() / 1000) && mUser.vip.seq < vipLevels.get(vipLevels.size() - 1).seq) {
            ImageLoader.getInstance().displayImage(vipIcon, ivVipIcon, WeldemexApp.app.mVipIconOptions);
            tvVipName.setText(String.format("%s：%s到期", simpleVip.getVipName(), TimeUtils.getTime(TimeUtils.SIMPLE_DATE_FORMAT, Long.parseLong(mUser.vip.deadline) * 1000)));
            // Same upgrade rule as the page listener, applied to the preselected card.
            if (isVipOnlyRenewal(Long.parseLong(mUser.vip.deadline) * (long) 1000)) {
                tvUpgradeOrBecomeVip.setVisibility(View.GONE);
            } else if (mCurrentSelectedVipLevel.seq > mUser.vip.seq) {
                tvUpgradeOrBecomeVip.setVisibility(View.VISIBLE);
                tvUpgradeOrBecomeVip.setText(R.string.vip_upgrade);

            } else {
                tvUpgradeOrBecomeVip.setVisibility(View.GONE);
            }

            tvRenewals.setVisibility(View.VISIBLE);
            tvRenewals.setText(R.string.vip_renewals);
        } else if (simpleVip != null) {
            tvUpgradeOrBecomeVip.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(vipIcon, ivVipIcon, WeldemexApp.app.mVipIconOptions);
            tvVipName.setText(String.format("%s：%s到期", simpleVip.getVipName(), TimeUtils.getTime(TimeUtils.SIMPLE_DATE_FORMAT, Long.parseLong(mUser.vip.deadline) * 1000)));
            tvRenewals.setVisibility(View.VISIBLE);
            tvRenewals.setText(R.string.vip_renewals);
        }

        tvUpgradeOrBecomeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the button's current text: the upgrade text goes
                // straight to order confirmation with the selected level, and any other text opens
                // term selection in "buy" mode.
                if (((TextView) v).getText().equals(getString(R.string.vip_upgrade))) {
                    ConfirmVIPOrderActivity.launch(VIPMainActivity.this, mCurrentSelectedVipLevel);
                } else {
                    SelectVIPTermActivity.launch(VIPMainActivity.this, mCurrentSelectedVipLevel, "buy");
                }
            }
        });

        tvRenewals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renewal always targets the level passed to showVipInfo, whichever card is
                // showing.
                SelectVIPTermActivity.launch(VIPMainActivity.this, vipLevel, "renew");
            }
        });
    }

    @Override
    public void showCoursesAndClassrooms(List<CourseProject> courseProjects, List<ClassroomBean> classrooms) {

        // Rows form one flat list: a type 0 header, courses (type 1), a type 2 header, classrooms
        // (type 3). With 2 courses and 1 classroom, positions 0 and 3 are headers, 1–2 are courses
        // and 4 is the classroom.
        List<VIPAdapterItemEntity> vipItems = new ArrayList<>();

        // header
        VIPAdapterItemEntity vipCourseItemHeader = new VIPAdapterItemEntity();
        vipCourseItemHeader.setType(0);
        vipItems.add(vipCourseItemHeader);

        for (CourseProject courseProject : courseProjects) {
            VIPAdapterItemEntity vipItem = new VIPAdapterItemEntity();
            vipItem.setId(courseProject.id);
            vipItem.setCourseSetId(courseProject.courseSet.id);
            vipItem.setCover(courseProject.courseSet.cover.middle);
            vipItem.setTitle(courseProject.getTitle());
            vipItem.setCourseSetTitle(courseProject.courseSet.title);
            // An item counts as free when its price is exactly 0; the formatted price is stored
            // anyway.
            vipItem.setFree(courseProject.price2.getPrice() == 0);
            vipItem.setPrice(AppUtil.getPriceInVip(courseProject.price2));
            vipItem.setType(1);

            vipItems.add(vipItem);
        }

        // header
        VIPAdapterItemEntity vipClassroomItemHeader = new VIPAdapterItemEntity();
        vipClassroomItemHeader.setType(2);
        vipItems.add(vipClassroomItemHeader);

        for (ClassroomBean classroom : classrooms) {
            VIPAdapterItemEntity vipItem = new VIPAdapterItemEntity();
            vipItem.setId(classroom.id);
            vipItem.setCover(classroom.cover.middle);
            vipItem.setTitle(classroom.title);
            // Classroom rows get an empty course-set title and no course set id.
            vipItem.setCourseSetTitle("");
            vipItem.setFree(classroom.price2.getPrice() == 0);
            vipItem.setPrice(AppUtil.getPriceInVip(classroom.price2));
            vipItem.setType(3);

            vipItems.add(vipItem);
        }

        // A fresh adapter replaces the previous list each time the selected level's items arrive.
        mVIPCourseAdapter = new VIPRightsAdapter(this, vipItems);
        rvVipRightsCourseAndClassroom.setAdapter(mVIPCourseAdapter);
        mVIPCourseAdapter.setVipMoreListener(new VIPRightsAdapter.VipMoreListener() {
            @Override
            public void onMoreClick(int type) {
                // The "more" type is the header row's type: 0 lists courses and 2 lists classrooms
                // for the selected level.
                if (type == 0) {
                    VipMoreRightsActivity.launch(VIPMainActivity.this, mCurrentSelectedVipLevel.id, "course");
                } else if (type == 2) {
                    VipMoreRightsActivity.launch(VIPMainActivity.this, mCurrentSelectedVipLevel.id, "classroom");
                }
            }
        });

        ItemClickSupport.addTo(rvVipRightsCourseAndClassroom).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                VIPAdapterItemEntity item = mVIPCourseAdapter.getItem(position);
                // Type 1 opens a course, through the presenter resolving its course set; type 3
                // opens a classroom with the item's id. Header rows open nothing.
                if (item.getType() == 1) {
                    mPresenter.onRedirectCourseSetActivityByCourseId(item.getId());
                } else if (item.getType() == 3) {
                    ClassroomActivity.launch(VIPMainActivity.this, item.getId());
                }
            }
        });
    }

    @Override
    public void launchCourseSetActivity(int courseSetId, int courseId) {
        // Opens the course set in "learn" mode, with the ids the presenter resolved.
        CourseSetActivity.launch(this, courseSetId, courseId, "learn");
    }

    @Override
    public void updateCourseAndClassroomNums(int courseNums, int classroomNums) {
        // Counts go to the current card: the presenter drops a request still running for a card
        // the user swiped away from.
        mVIPCardPagerAdapter.updateCourseAndClassroomNums(vpVipCards.getCurrentItem(), courseNums, classroomNums);
    }

    @Override
    public void showLoading() {
        // Loading, complete and error states all go to the one loading layout, whose reload button
        // re-subscribes.
        esLoading.showLoading();
    }

    @Override
    public void showComplete() {
        esLoading.hideLoading();
    }

    @Override
    public void showError() {
        esLoading.showError();
    }

    private AppSettingProvider getAppSettingProvider() {
        return (AppSettingProvider) FactoryManager.getInstance().create(AppSettingProvider.class);
    }

    /**
     * Returns true when less than upgradeMinDay days remain before the deadline (in ms); a
     * deadline already passed gives a negative remainder and is also true. Example: 30 days is
     * 2,592,000,000 ms, and 10 days left (864,000,000 ms) is less, so upgrading is hidden.
     */
    private boolean isVipOnlyRenewal(long deadline) {
        boolean isVipOnlyRenewal = false;
        // The cast to long comes before the multiplications; in int, 30 days in milliseconds would
        // exceed Integer.MAX_VALUE and wrap.
        if (mVipSetting.getUpgradeMinDay() * (long) 1000 * 60 * 60 * 24 > deadline - System.currentTimeMillis()) {
            isVipOnlyRenewal = true;
        }
        return isVipOnlyRenewal;
    }
}
