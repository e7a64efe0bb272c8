package com.weldemex.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the app's Flutter pages (their engine and pages cannot be had here): it shows which
 * page was asked for.
 */
public class FlutterPageActivity extends Activity {
    public static final String ROUTE = "route";

    public static void open(Context context, String route) {
        Intent intent = new Intent(context, FlutterPageActivity.class);
        intent.putExtra(ROUTE, route);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String route = getIntent().getStringExtra(ROUTE);
        setTitle(route);
        TextView text = new TextView(this);
        text.setText(route);
        setContentView(text);
    }
}
