/*
 * Shows up to three news headlines on the discover page, plus a link to the full article list.
 * Each constructor inflates the content binding into this layout, so mBinding is ready before
 * setList runs. setList resets the panel by hiding all its children. It then shows one row, icon
 * and divider for each available headline and sets each tap to open that article by id.
 */
package com.weldemex.zhixiang.core.ui.app.find.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.weldemex.zhixiang.core.bean.app.DiscoverItemRes;
import com.weldemex.zhixiang.core.databinding.ItemDiscoverInformationContentBinding;
import com.weldemex.zhixiang.core.ui.school.ArticleActivity;
import com.weldemex.zhixiang.core.util.FlutterRouterHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发现页:资讯
 */
public class DiscoverInformationView extends LinearLayoutCompat {

    private ItemDiscoverInformationContentBinding mBinding;

    public DiscoverInformationView(Context context) {
        super(context);
        init(context);
    }

    public DiscoverInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public DiscoverInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        mBinding = ItemDiscoverInformationContentBinding.inflate(from, this, true);
    }


    public void setList(List<DiscoverItemRes.Information> list) {
        // Hiding every child first keeps rows from a longer earlier list from staying visible when
        // a shorter list arrives.
        for (int i = 0; i < mBinding.rlInformationPanel.getChildCount(); i++) {
            View childAt = mBinding.rlInformationPanel.getChildAt(i);
            childAt.setVisibility(View.GONE);
        }

        // list must be non-null, and entries past the third are ignored. For example, two items
        // show the first and second rows and the first divider, while the second divider and third
        // row stay hidden.
        if (list.size() > 0) {
            DiscoverItemRes.Information informationData = list.get(0);
            mBinding.tvFirstIcon.setVisibility(View.VISIBLE);
            mBinding.tvInformationFirstText.setVisibility(View.VISIBLE);
            mBinding.tvInformationFirstText.setText(informationData.title);
            mBinding.tvInformationFirstText.setOnClickListener(v -> {
                // The id string is converted to int only when the headline is tapped, not while
                // binding.
                FlutterRouterHelper.openArticle(Integer.parseInt(informationData.id));
            });
        }
        if (list.size() > 1) {
            DiscoverItemRes.Information informationData = list.get(1);
            mBinding.vFirstDivider.setVisibility(View.VISIBLE);
            mBinding.tvSecondIcon.setVisibility(View.VISIBLE);
            mBinding.tvInformationSecondText.setVisibility(View.VISIBLE);
            mBinding.tvInformationSecondText.setText(informationData.title);
            mBinding.tvInformationSecondText.setOnClickListener(v -> {
                FlutterRouterHelper.openArticle(Integer.parseInt(informationData.id));
            });
        }
        if (list.size() > 2) {
            DiscoverItemRes.Information informationData = list.get(2);
            mBinding.vSecondDivider.setVisibility(View.VISIBLE);
            mBinding.tvThirdIcon.setVisibility(View.VISIBLE);
            mBinding.tvInformationThirdText.setVisibility(View.VISIBLE);
            mBinding.tvInformationThirdText.setText(informationData.title);
            mBinding.tvInformationThirdText.setOnClickListener(v -> {
                FlutterRouterHelper.openArticle(Integer.parseInt(informationData.id));
            });
        }

        // Set on every call, so the more button opens the article list however many headlines
        // there are, even none.
        mBinding.llMore.setOnClickListener(v -> {
            ArticleActivity.launch();
        });
    }


    private String removeImgTag(String content) {
        // The contains check is case-sensitive, so content whose tags are only upper-case "<IMG"
        // is returned unchanged, even though the pattern below ignores case.
        if (TextUtils.isEmpty(content) || !content.contains("<img")) {
            return content;
        }
        Pattern pattern = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        // Each match is removed with String.replace, which also drops identical copies of that
        // text elsewhere in the content.
        while (matcher.find()) {
            String match = matcher.group();
            content = content.replace(match, "");
        }
        return content;
    }


}
