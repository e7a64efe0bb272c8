/*
 * Serializable course record whose getters choose between the course's own fields, its course set
 * and its classroom. Goods and specs ids come from the classroom when one is attached, otherwise
 * from the course's own string ids. Cover and title prefer the course set's values in specific
 * cases. isFreeOrVip decides access by comparing the logged-in user's VIP seq with the seq of the
 * required level. Nested types hold offered services, expiry settings and the allowed expiry and
 * learn mode strings.
 */
package com.weldemex.kuozhi.core.bean.study.course;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.core.bean.Access;
import com.weldemex.kuozhi.core.bean.Assistant;
import com.weldemex.kuozhi.core.bean.Drainage;
import com.weldemex.kuozhi.core.bean.Price;
import com.weldemex.kuozhi.core.bean.Teacher;
import com.weldemex.kuozhi.core.bean.plugin.Vip;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;
import com.weldemex.kuozhi.core.bean.study.goods.Specs;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.module.user.dao.helper.ApiTokenUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CourseProject implements Serializable {


    public int    id;
    public CourseSet courseSet;

    public Price originPrice2;
    public Price price2;
    public String courseSetTitle;
    private String  title;
    private String  subtitle;
    public  String  displayedTitle;
    public  float   price;
    public  float   originPrice;
    public  int     learnedNum;
    public  float   rating;
    public  int     studentNum;
    public  int     tryLookLength;
    public  int     tryLookable;
    public  String  learnMode;
    public  int     isFree;
    public  Access  access;
    public  String  buyable;
    public  String  status;
    public  String  summary;
    public  String  largePicture;
    public  String  isAudioOn;
    public  Drainage drainage;
    public  int     parentId;
    public  String[] audiences;
    public  int       watchLimit;
    public  int     vipLevelId;
    public  boolean hasCertificate;
    public  int     publishedTaskNum;
    private String  liveStatus;
    public  int     enableFinish;
    public  ClassroomBean   classroom;
    public  LearningExpiryDate learningExpiryDate;
    public  String          goodsId;
    public  String          specsId;
    public  int             taskNum;
    public  Teacher[]       teachers;
    public CourseTaskBean lesson;
    public  Assistant assistant;
    public  Service[] services;
    public  Specs     spec;


    /**
     * One entry of services; holds plain strings only, so it serializes along with the enclosing
     * course.
     */
    public static class Service implements Serializable {
        public String summary;
        public String fullName;
        public String shortName;
    }

    /**
     * Expiry state of the learning period; expiryMode is meant to hold one of the ExpiryMode
     * strings.
     */
    public static class LearningExpiryDate implements Serializable {
        public boolean  expired;
        public String   expiryMode;       //有效期表达式（days=xxx时间内有效、end_date=xxx之前有效、forever永久有效）
        public String   expiryDays;
        public String   expiryStartDate;
        public String   expiryEndDate;
    }


    /**
     * Source-retained string constraint: lint checks values annotated with it, and nothing of it
     * exists at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            ExpiryMode.DAYS,
            ExpiryMode.END_DATE,
            ExpiryMode.DATE,
            ExpiryMode.FOREVER
    })
    public @interface ExpiryMode {
        String DAYS     = "days";
        String END_DATE = "end_date";
        String DATE     = "date";
        String FOREVER  = "forever";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            LearnMode.FREEMODE,
            LearnMode.LOCKMODE,
    })
    public @interface LearnMode {
        String FREEMODE = "freeMode";
        String LOCKMODE = "lockMode";
    }

    public Specs getSpec() {
        return spec;
    }

    /**
     * 是否满足加入学习的条件：免费（isFree == 1）或当前用户的会员等级不低于所需等级
     */
    public boolean isFreeOrVip(int vipLevelId, List<VipLevel> levels) {
        // Free courses pass without consulting the levels or the user.
        if (this.isFree == 1) {
            return true;
        }


        if (levels == null) {
            return false;
        }

        // Linear scan with no break, so if ids repeat, the last matching level wins.
        VipLevel matchLevel = null;
        for (VipLevel level : levels) {
            if (level.getId() == vipLevelId) {
                matchLevel = level;
            }
        }

        if (matchLevel != null) {
            // Access needs the user's VIP seq to be at least the required level's seq: seq 3
            // against a required 2 passes, and 1 fails. A user with no VIP membership fails.
            Vip myVip = ApiTokenUtils.getUserInfo().vip;
            return !(myVip == null || myVip.seq < matchLevel.getSeq());
        }

        return false;
    }

    /**
     * The classroom's goods id takes precedence. Otherwise the string id is parsed: null gives 0,
     * and a non-numeric value throws NumberFormatException.
     */
    public int getGoodsId() {
        if (classroom == null) {
            return goodsId == null ? 0 : Integer.parseInt(goodsId);
        }
        return classroom.getGoodsId();
    }

    /**
     * Same precedence and parsing rules as getGoodsId, applied to the specs id.
     */
    public int getSpecsId() {
        if(classroom == null){
            return specsId == null ? 0 : Integer.parseInt(specsId);
        }
        return classroom.getSpecsId();
    }

    /**
     * Falls back to largePicture when there is no course set or it has no cover.
     */
    public String getCoverUrl() {
        if (courseSet == null) {
            return largePicture;
        }
        if(courseSet.cover == null){
            return largePicture;
        }
        return courseSet.cover.large;
    }

    public String getTitle() {
        // A plan still named with the default-plan title shows the course set's title instead,
        // taken from the object when present and from courseSetTitle otherwise.
        if (StringUtils.equals("默认教学计划", title)) {
            if (courseSet != null) {
                return courseSet.title;
            } else {
                return courseSetTitle;
            }
        }

        // An empty or null own title falls back to displayedTitle.
        if (StringUtils.isEmpty(title)) {
            return displayedTitle;
        }
        return title;
    }

    public String getSubtitle() {
        // Never returns null: a null or empty subtitle becomes an empty string.
        if (TextUtils.isEmpty(subtitle)) {
            return "";
        }

        return subtitle;
    }

    public String getLiveStatus() {
        return liveStatus;
    }
}
