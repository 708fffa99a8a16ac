/*
 * Activity that finishes as soon as it is created, so it shows nothing.
 */
package com.peldanix.chat.extensions;

import android.app.Activity;
import android.os.Bundle;

public final class ExitAndRemoveFromRecentAppsDummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
