/*
 * Loads the page given by the launching intent's url extra into an AgentWeb view under a custom
 * title bar, and registers a JavaScript bridge named android. The backEnabled flag links three
 * callbacks: the bridge can hide the back control and block back presses, any later link
 * navigation restores both, and onBackPressed reads it. Downloads go to outside apps, and
 * onDestroy clears the web disk cache before destroying the view.
 */
package com.prilevex.webh5.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.bridge.JsBridge;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.webh5.R;
import com.prilevex.webh5.mvp.contract.WebViewContract;
import com.prilevex.webh5.mvp.di.component.DaggerWebViewComponent;
import com.prilevex.webh5.mvp.presenter.WebViewPresenter;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;

@Route(path = "/h5/WebViewActivity")
public class WebViewActivity extends DbActivity<WebViewPresenter> implements WebViewContract.WebViewContractView {

    @BindView(R.id.custom_title)
    CustomTitle customTitle;
    @BindView(R.id.ll_add_web)
    LinearLayout llAddWeb;

    private AgentWeb agentWeb;
    private boolean backEnabled = true;
    private String url;
    private String iconType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this activity as the contract view,
        // then injects the presenter into this activity.
        DaggerWebViewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .webViewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle state) {
        return R.layout.h5_activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle state) {
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        iconType = bundle.getString("iconType");
        // AgentWeb adds its web view to llAddWeb at match-parent size (-1, -1), draws a progress
        // indicator in the main colour, shows the 404 layout when the main frame fails, and starts
        // loading url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llAddWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.public_main_color))
                .setWebViewClient(createWebViewClient())
                .setAgentWebWebSettings(createAgentWebSettings())
                .setWebChromeClient(createWebChromeClient())
                .setMainFrameErrorView(R.layout.h5_error_404_view, -1)
                .createAgentWeb()
                .ready()
                .go(url);

        //---------------------------------------------- 与Js交互
        if (agentWeb != null) {
            // Page scripts reach the bridge under the name android; its hidden-back callback
            // disables back presses and hides the title's left control until the next link
            // navigation.
            agentWeb.getJsInterfaceHolder()
                    .addJavaObject("android", new JsBridge(agentWeb, new JsBridge.HiddenBackCallback() {
                        @Override
                        public void onHiddenBack() {
                            backEnabled = false;
                            customTitle.hideLeft();
                        }
                    }, this));
        }
    }

    /**
     * Settings that keep AgentWeb's defaults except for downloads; bindAgentWebSupport is left
     * empty.
     */
    private IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            // 下载链接交给系统外部应用打开
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // Each download request becomes an ACTION_VIEW intent for its URL so another app
                // handles the file; if no app can open it, the request is dropped without notice.
                return super.setDownloader(webView, new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // 没有可处理该链接的应用
                        }
                    }
                });
            }
        };
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty or missing titles are skipped, so the bar keeps its previous title.
                if (StringUtils.isNotEmpty(title)){
                    customTitle.setTitle(title);
                }
            }
        };
    }

    private WebViewClient createWebViewClient(){
        return new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link navigation restores back handling and the left control the bridge may
                // have hidden; the super call returns false, so the web view loads the URL itself.
                backEnabled = true;
                customTitle.showLeft();
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * 关闭页面
     */
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the bridge has disabled back, the key press is ignored and the screen stays open.
        if (backEnabled){
            // back() returns false when there is no page history, and then the screen closes;
            // after a successful step back the title shows a close button so the user can leave
            // without stepping back through every page.
            if (!agentWeb.back()) {
                closeActivity();
            } else {
                //网页后退后显示关闭按钮
                customTitle.showClose(new CustomTitle.CloseOnClickListener() {
                    @Override
                    public void onClick() {
                        closeActivity();
                    }
                });

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is null if initData never built it; clearing the disk cache on each close makes
        // later visits load pages afresh.
        if (agentWeb != null){
            AgentWebConfig.clearDiskCache(this);//清除缓存
            agentWeb.destroy();
        }
    }

    @Override
    public void showMessage2(@NonNull String message) {

    }

}
