/*
 * Models one discover-page section as a single object with a slot per section kind: the type enum
 * says which kind it is and which one slot DiscoverJsonDeserializer fills, while the other slots
 * stay null. The nested classes are plain Serializable holders that Gson fills by matching JSON
 * keys to field names. A few getters smooth the raw values: string ids become ints, a missing
 * lesson falls back to the item title, and a menu link with no known type counts as a plain url.
 */
package com.weldemex.kuozhi.core.bean.app;

import android.text.TextUtils;

import com.weldemex.kuozhi.core.bean.Cover;
import com.weldemex.kuozhi.core.bean.Price;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One section of the discover page. The school sends {"type": .., "data": ..}; DiscoverJsonDeserializer
 * fills the field that the section's type uses.
 */
public class DiscoverItemRes implements Serializable {
    public Type type;
    /**
     * Set only for slide_show sections; the list keeps the JSON order.
     */
    public List<Banner> mBanner;
    /**
     * Shared by the course_list, classroom_list and open_course_list sections; its own type field
     * tells them apart.
     */
    public CourseClassroom mCourseClassroom;
    public Coupon mCoupon;
    public Poster mPoster;
    public Vip mVip;
    public List<ImageTextMenuBean> mImageTextMenuBeans;
    public ItemBankExercise mExercises;

    /** The section's type index; a type the app does not know gives -1. */
    public int getItemType() {
        return type == null ? -1 : type.index;
    }

    /**
     * Constant names must match the JSON type strings exactly, since the deserializer looks them
     * up with valueOf; the index is what getItemType returns, e.g. vip gives 7, and the nine
     * indices are distinct.
     */
    public enum Type {
        slide_show(1), course_list(2), classroom_list(3), open_course_list(4), coupon(5), poster(6), vip(7),
        graphic_navigation(8), item_bank_exercise(9);

        public final int index;

        Type(int index) {
            this.index = index;
        }
    }

    /** Where a banner, poster or menu entry leads. */
    public static class LinkBean implements Serializable {
        /**
         * Read through ImageTextMenuBean.getLinkType, where a string that is not a LinkBean.Type
         * name counts as url.
         */
        public String type;
        public String url;
        public Map<String, String> conditions;

        public enum Type {
            vip, course, classroom, openCourse, url
        }
    }

    public static class Banner implements Serializable {
        public String title;
        public String image;
        public LinkBean link;
    }

    public static class Poster implements Serializable {
        public String image;
        public LinkBean link;
    }

    public static class CourseClassroom implements Serializable {
        /**
         * After Gson reads the data, the deserializer overwrites this with the section's type, so
         * it holds one of the three list kinds.
         */
        public Type type;
        public String title;
        public String displayStyle;
        public int categoryId;
        public String sort;
        /**
         * Starts empty, so data without an items key gives an empty list instead of null.
         */
        public List<ItemsBean> items = new ArrayList<>();

        public String getSort() {
            return sort;
        }

        public static class ItemsBean implements Serializable {
            public int id;
            public String title;
            public boolean hasCertificate;
            public int vipLevelId;
            public int studentNum;
            public float price;
            public Price price2;
            public Cover cover;
            public String courseNum;
            public CourseSetBean courseSet;
            public String largePicture;
            public CourseTaskBean lesson;
            public String goodsId;
            public String specsId;
            public String liveStatus;

            /**
             * A null or empty string gives 0 and "42" gives 42; text that is not a whole number
             * makes parseInt throw NumberFormatException.
             */
            public int getGoodsId() {
                return TextUtils.isEmpty(goodsId) ? 0 : Integer.parseInt(goodsId);
            }

            public int getSpecsId() {
                return TextUtils.isEmpty(specsId) ? 0 : Integer.parseInt(specsId);
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public String getLessonTitle() {
                // Uses the attached lesson's title when there is a lesson, else the item's own
                // title.
                return lesson == null ? title : lesson.title;
            }

            public static class CourseSetBean implements Serializable {
                public int id;
                public String title;
                public Cover cover;
                public String discount;
                public float minCoursePrice;
                public float maxCoursePrice;
                public Price minCoursePrice2;
            }
        }
    }

    public static class Coupon implements Serializable {
        public String title;
        public List<ItemsBean> items = new ArrayList<>();

        public static class ItemsBean implements Serializable {
            public int id;
            public String name;
            /** "discount" (rate in tenths) or "minus" (rate in money) */
            public String type;
            public String rate;
            public String deadline;
            public String targetName;
        }
    }

    public static class Vip implements Serializable {
        public String title;
        public List<VipLevel> items = new ArrayList<>();

        public static class VipLevel implements Serializable {
            public int id;
            public String name;
            public String icon;
            public Price monthPrice;
        }
    }

    public static class ImageTextMenuBean implements Serializable {
        public String title;
        public String image;
        public LinkBean link;

        /**
         * No link or no type string gives url; otherwise valueOf maps the string by exact name, so
         * "course" gives course while "goods" throws IllegalArgumentException and also falls back
         * to url. The null check comes first because valueOf throws NullPointerException on null.
         */
        public LinkBean.Type getLinkType() {
            if (link == null || link.type == null) {
                return LinkBean.Type.url;
            }
            try {
                return LinkBean.Type.valueOf(link.type);
            } catch (IllegalArgumentException e) {
                return LinkBean.Type.url;
            }
        }

        public String getLinkUrl() {
            // Null when there is no link.
            return link == null ? null : link.url;
        }
    }

    public static class ItemBankExercise implements Serializable {
        public String title;
        public String displayStyle;
        public int categoryId;
        public String sort;
        public List<ItemBankExercisesProject> items = new ArrayList<>();

        public String getSort() {
            return sort;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }
}
