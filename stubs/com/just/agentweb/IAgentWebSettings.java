// Stand-in for AgentWeb's IAgentWebSettings (the AgentWeb library is not served).
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
