// Stand-in for Megvii's liveness screen (com.megvii.livenesslib.LivenessActivity; not served). Its camera work is not stood in: it is
// reached only past the licence check, which never passes, and it ends without a result.
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
