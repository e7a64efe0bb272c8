package com.weldemex.kuozhi.core.bean.setting;

import java.io.Serializable;

/**
 * How the lesson player plays: speed and what follows a lesson.
 */
public class PlayerConfig implements Serializable {
    public float multiple = 1f;
    public boolean recycle;
    public boolean single;
}
