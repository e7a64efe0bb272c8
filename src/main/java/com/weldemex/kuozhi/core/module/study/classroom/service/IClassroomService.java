/*
 * Lists the user's joined classrooms by page and leaves one; each call takes the user's token
 * explicitly.
 */
package com.weldemex.kuozhi.core.module.study.classroom.service;

import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;

import java.util.List;

import rx.Observable;

public interface IClassroomService {

    Observable<List<ClassroomBean>> getMyStudyClassRoom(int offset, int limit, String token);

    Observable<Boolean> leaveClassroom(int classroomId, String token);
}
