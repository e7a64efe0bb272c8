/*
 * Shared Glide request options: course, classroom and avatar images each show their own default
 * drawable both while loading and when loading fails.
 */
package com.weldemex.kuozhi.core.module;

import com.bumptech.glide.request.RequestOptions;
import com.weldemex.kuozhi.core.R;

public class Constants {
    public static final RequestOptions IMAGE_COURSE_OPTION = new RequestOptions()
            .placeholder(R.drawable.default_course).error(R.drawable.default_course);
    public static final RequestOptions IMAGE_CLASSROOM_OPTION = new RequestOptions()
            .placeholder(R.drawable.default_classroom).error(R.drawable.default_classroom);
    /**
     * Avatars are also cropped to a circle before display.
     */
    public static final RequestOptions IMAGE_AVATAR_OPTION = new RequestOptions().circleCrop()
            .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar);
}
