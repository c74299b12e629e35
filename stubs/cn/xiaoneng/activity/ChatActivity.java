// Stand-in for Xiaoneng's ChatActivity (the chat SDK is not served): a plain screen showing the chat group,
// the customer-service group id, the entry title and the logged-in user.
package cn.xiaoneng.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatParamsBody params = (ChatParamsBody) getIntent().getSerializableExtra("params");
        String user = Ntalker.getBaseInstance().getUserName();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setTitle(getIntent().getStringExtra("groupName"));
        addText(layout, getIntent().getStringExtra("groupName"));
        addText(layout, "客服组：" + getIntent().getStringExtra("settingId"));
        if (params != null) addText(layout, params.startPageTitle);
        addText(layout, user == null ? "访客" : "用户：" + user);
        setContentView(layout);
    }

    private void addText(LinearLayout layout, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        layout.addView(tv);
    }
}
