/*
 * Turns the discover JSON array into a list of DiscoverItemRes, one per array element, in order.
 * Each element's type string is mapped to the enum; when it is known and data is present and not
 * JSON null, fill reads data with a private Gson into the one field that type uses. A section of
 * unknown or missing type, or with no data, is still added, so the list is as long as the array.
 */
package com.weldemex.kuozhi.core.bean.app;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the discover page: a list of {"type": .., "data": ..} sections, each data read into the field of
 * DiscoverItemRes that its type uses. A section of an unknown type is kept with no type.
 */
public class DiscoverJsonDeserializer implements JsonDeserializer<List<DiscoverItemRes>> {
    /**
     * A fresh Gson with default rules: adapters registered on the Gson that calls this
     * deserializer do not apply to the section data.
     */
    private final Gson mGson = new Gson();

    @Override
    public List<DiscoverItemRes> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        List<DiscoverItemRes> list = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject section = element.getAsJsonObject();
            JsonElement data = section.get("data");
            DiscoverItemRes item = new DiscoverItemRes();
            item.type = type(section.get("type"));
            // Checking type first matters: switching on a null enum in fill would throw
            // NullPointerException.
            if (item.type != null && data != null && !data.isJsonNull()) {
                fill(item, data);
            }
            list.add(item);
        }
        return list;
    }

    private static DiscoverItemRes.Type type(JsonElement type) {
        try {
            // An exact, case-sensitive match: "poster" gives poster, while "Poster" makes valueOf
            // throw IllegalArgumentException and yields null.
            return type == null ? null : DiscoverItemRes.Type.valueOf(type.getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void fill(DiscoverItemRes item, JsonElement data) {
        switch (item.type) {
            case slide_show:
                item.mBanner = mGson.fromJson(data, new TypeToken<List<DiscoverItemRes.Banner>>() {
                }.getType());
                break;
            case course_list:
            case classroom_list:
            case open_course_list:
                item.mCourseClassroom = mGson.fromJson(data, DiscoverItemRes.CourseClassroom.class);
                // Copies the section's type into the shared holder so code that reads only
                // mCourseClassroom can tell the three list kinds apart.
                item.mCourseClassroom.type = item.type;
                break;
            case coupon:
                item.mCoupon = mGson.fromJson(data, DiscoverItemRes.Coupon.class);
                break;
            case poster:
                item.mPoster = mGson.fromJson(data, DiscoverItemRes.Poster.class);
                break;
            case vip:
                item.mVip = mGson.fromJson(data, DiscoverItemRes.Vip.class);
                break;
            case graphic_navigation:
                item.mImageTextMenuBeans = mGson.fromJson(data, new TypeToken<List<DiscoverItemRes.ImageTextMenuBean>>() {
                }.getType());
                break;
            case item_bank_exercise:
                item.mExercises = mGson.fromJson(data, DiscoverItemRes.ItemBankExercise.class);
                break;
            default:
                break;
        }
    }
}
