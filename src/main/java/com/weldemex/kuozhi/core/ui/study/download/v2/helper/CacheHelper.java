/*
 * Deletes a course's or a classroom's downloaded lessons by removing its folder under the app's
 * files directory, including everything inside it.
 */
package com.weldemex.kuozhi.core.ui.study.download.v2.helper;

import com.weldemex.kuozhi.core.ui.app.WeldemexApp;

import java.io.File;

/**
 * The lessons downloaded for offline study, kept under files/downloads/course_ID and classroom_ID.
 */
public class CacheHelper {

    public void clearLocalCacheByCourseId(int courseId) {
        delete(new File(WeldemexApp.app.getFilesDir(), "downloads/course_" + courseId));
    }

    public void clearClassRoomCoursesCache(int classroomId) {
        delete(new File(WeldemexApp.app.getFilesDir(), "downloads/classroom_" + classroomId));
    }

    /**
     * Children are deleted before their parent because File.delete fails on a directory that is
     * not empty. listFiles returns null for a plain file or a missing path, which ends the
     * recursion there.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
