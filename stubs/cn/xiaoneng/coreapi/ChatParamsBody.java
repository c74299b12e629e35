// Stand-in for Xiaoneng's ChatParamsBody (the Xiaoneng chat SDK is not served).
package cn.xiaoneng.coreapi;

import java.io.Serializable;

public class ChatParamsBody implements Serializable {
    public String startPageTitle;
    public String startPageUrl;
}
