// Stand-in for the multi_image_selector library's MultiImageSelector (library not served): the builder that
// starts the stand-in MultiImageSelectorActivity; the picked paths come back under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    private boolean showCamera = true;
    private int count = 9;
    private boolean multi;
    private ArrayList<String> origin;
    private String authority;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> origin) {
        this.origin = origin;
        return this;
    }

    /** FileProvider authority for the camera photo. */
    public MultiImageSelector fileProvider(String authority) {
        this.authority = authority;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra("max_select_count", multi ? count : 1).putExtra("show_camera", showCamera)
                .putStringArrayListExtra("default_list", origin).putExtra("provider", authority), requestCode);
    }
}
