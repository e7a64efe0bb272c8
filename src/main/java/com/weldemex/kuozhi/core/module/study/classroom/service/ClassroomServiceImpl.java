/*
 * Implements IClassroomService by building a ClassroomAPI proxy on each call with the caller's
 * token, then passing each Retrofit Observable through RxUtils.switch2Main.
 */
package com.weldemex.kuozhi.core.module.study.classroom.service;

import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.module.study.classroom.dao.api.ClassroomAPI;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.List;

import rx.Observable;

public class ClassroomServiceImpl implements IClassroomService {

    /**
     * A new proxy is made on every call, so each request uses the token passed in at that moment,
     * not one kept from before.
     */
    private ClassroomAPI api(String token) {
        return HttpUtils.getInstance().addTokenHeader(token).createApi(ClassroomAPI.class);
    }

    @Override
    public Observable<List<ClassroomBean>> getMyStudyClassRoom(int offset, int limit, String token) {
        return api(token).getMyStudyClassRoom(offset, limit).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<Boolean> leaveClassroom(int classroomId, String token) {
        return api(token).leaveClassroom(classroomId).compose(RxUtils.switch2Main());
    }
}
