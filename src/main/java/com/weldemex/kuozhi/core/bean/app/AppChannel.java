package com.weldemex.kuozhi.core.bean.app;

import java.io.Serializable;

/**
 * An entry of the app's home channels.
 */
public class AppChannel implements Serializable {
    public String code;
    public String title;
    public String image;
    public boolean show;
}
