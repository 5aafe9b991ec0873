/*
 * Activity that only publishes itself, once created, through a public static field so other code
 * can reach it as a Context.
 */
package com.unity3d.plugin.downloader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class NetworkCheckActivity extends Activity {
    public static Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
