/*
 * Edits the profile as a logged-in user, then checks what reached the server and what shows after
 * a restart. xiaoming() returns the first user object in the server's data, and the assertions
 * read it directly rather than through the app. Picking an avatar goes through AppHost: tapping
 * the head asks for a permission, granting it makes the app ask another app for content, and
 * answerExternal hands back a file the test wrote into the cache directory.
 */
package com.weldemex.zhixiang.core.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.zhixiang.core.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class UserProfileActivityTest extends SchoolTestCase {

    /**
     * Logs in from the member tab. launch takes no activity, so the pump is what lets AppHost pick
     * up and start the profile screen.
     */
    private AppHost profileOfXiaoming() {
        AppHost host = firstStart();
        host.click("会员");
        login(host, "xiaoming", "123456");
        UserProfileActivity.launch();
        host.pump();
        assertTrue(host.screen(), host.top() instanceof UserProfileActivity);
        return host;
    }

    private JsonObject xiaoming() {
        return mServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void editsAndAPickedAvatarAreSavedAndShownAgain() throws Exception {
        AppHost host = profileOfXiaoming();
        assertEquals("小明", ((EditText) host.top().findViewById(R.id.etUsername)).getText().toString());
        assertTrue(((RadioButton) host.top().findViewById(R.id.rbMale)).isChecked());

        host.top().findViewById(R.id.ivHead).performClick();
        host.pump();
        host.answerPermissions(true);
        assertEquals(Intent.ACTION_GET_CONTENT, host.pendingExternal().getAction());
        // A 40 by 40 solid red PNG, so its middle pixel can still be checked after upload and
        // fetch.
        File picture = new File(host.top().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // type finds each field by its hint. The gender is set on the radio button directly.
        host.type("昵称", "小明同学");
        ((RadioButton) host.top().findViewById(R.id.rbFemale)).setChecked(true);
        host.type("个性签名", "每天练琴两小时");
        host.click("保存");
        assertTrue(host.screen(), host.screen().contains("更新成功"));
        assertEquals("小明同学", xiaoming().get("nickname").getAsString());
        assertEquals("female", xiaoming().get("gender").getAsString());
        // The server keeps the upload under /files/avatar-1, which shows the picked file was sent.
        assertEquals(mServer.address() + "/files/avatar-1", xiaoming().get("avatar").getAsString());

        host = AppHost.restart(host);
        UserProfileActivity.launch();
        host.pump();
        assertEquals("小明同学", ((EditText) host.top().findViewById(R.id.etUsername)).getText().toString());
        assertEquals("每天练琴两小时", ((EditText) host.top().findViewById(R.id.etSignature)).getText().toString());
        assertTrue(((RadioButton) host.top().findViewById(R.id.rbFemale)).isChecked());
        // the head shows the uploaded picture, fetched from its address
        Bitmap head = ((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.ivHead)).getDrawable()).getBitmap();
        // The middle pixel must be near pure red (red above 240, green and blue below 16), which
        // leaves room for scaling or compression.
        int middle = head.getPixel(head.getWidth() / 2, head.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16);
    }

    @Test
    public void emptyNicknameAndAFileThatIsNoPictureAreRefused() throws Exception {
        AppHost host = profileOfXiaoming();
        // String.valueOf turns a missing avatar into "null" instead of throwing, so the before and
        // after values can always be compared.
        String avatar = String.valueOf(xiaoming().get("avatar"));
        host.top().findViewById(R.id.ivHead).performClick();
        host.pump();
        host.answerPermissions(true);
        // A text file is handed back as the picked content, and the profile screen stays on top.
        File notes = new File(host.top().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("练琴笔记".getBytes("UTF-8"));
        }
        host.answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        assertTrue(host.screen(), host.top() instanceof UserProfileActivity);

        // An empty nickname is refused with a message. The server still holds the old nickname and
        // avatar, so neither the text file nor the empty name was saved.
        host.type("昵称", "");
        host.click("保存");
        assertTrue(host.screen(), host.screen().contains("昵称不能为空"));
        assertEquals("小明", xiaoming().get("nickname").getAsString());
        assertEquals(avatar, String.valueOf(xiaoming().get("avatar")));
    }
}
