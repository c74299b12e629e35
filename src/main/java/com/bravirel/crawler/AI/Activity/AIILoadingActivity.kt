/*
 * Shows a waiting screen while captured data uploads, then reports the result through the crawler
 * callback and closes the SDK. onCreate sets the title from the shared crawler status type, starts
 * the progress view at 80, stops and resets screen recording, and registers a local broadcast
 * receiver. When the upload action arrives, MyReceiver posts a message to MyHandler, which fills
 * the progress to 100, logs the event and calls submitLoginData. Pressing back opens a confirm
 * dialog: quitting reports status 5 and closes the SDK, while staying only logs. All status and
 * logging reads the singleton CrawlerStatusAndCallBackManager.
 */
package com.bravirel.crawler.AI.Activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bravirel.app.crawler.CrawlerStatusAndCallBackManager
import com.bravirel.app.crawler.Log.RLog
import com.bravirel.app.crawler.Util.BaseCommonUtil
import com.bravirel.commonui.view.UploadingView
import com.bravirel.crawler.AIGate
import com.bravirel.crawler.module_ai.R
import com.bravirel.crawler.service.screenrecordservice.ScreenRecordController
import com.bravirel.crawler.service.screenrecordservice.ScreenRecordService

import java.lang.ref.WeakReference

class AIILoadingActivity : AIBaseActivity() {

    private var loadingView: UploadingView? = null

    private var hasWld = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ai_activity_loading)
        findViewById<View>(R.id.ll_back).setOnClickListener { onBackPressed() }
        val activityTitle = findViewById<View>(R.id.activity_title) as TextView

        // Only the types wld and zmf set a title; any other type leaves the title as the layout
        // defines it.
        if ("wld" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
            activityTitle.text = "微粒贷认证"
        } else if ("zmf" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
            activityTitle.text = "芝麻分认证"
        }

        loadingView = findViewById<View>(R.id.loading) as UploadingView
        if (loadingView != null) {
            // Progress holds at 80 while waiting; MyHandler raises it to 100 once the upload
            // broadcast arrives.
            loadingView!!.startUpload(80)
        }

        // Defaults to true when the starting intent carries no has_wld extra.
        hasWld = intent.getBooleanExtra("has_wld", true)

        // Created in onCreate, so the handler is bound to the main looper and handleMessage runs
        // on the UI thread.
        if (handler == null) {
            handler = MyHandler(WeakReference<AIILoadingActivity>(this))
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_RECEIVER_UPLOAD_FILE_SUCESS)
        receiver = MyReceiver()
        // A local broadcast reaches only receivers in this process; this receiver stays registered
        // until onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(this@AIILoadingActivity)
        if (localBroadcastManager != null) {
            localBroadcastManager?.registerReceiver(receiver, intentFilter)
        }

        // Screen recording is no longer needed once the upload screen is shown
        ScreenRecordController.stopRecord(this@AIILoadingActivity)
        // The order is to stop the record, stop the service, drop the controller's reference to
        // it, then reset the controller.
        val serviceIntent = Intent(this@AIILoadingActivity, ScreenRecordService::class.java)
        stopService(serviceIntent)
        ScreenRecordController.setService(null as ScreenRecordService?)
        ScreenRecordController.reset()

    }

    override fun onBackPressed() {
        // Back does not finish the activity; it logs under an event group chosen by type, tagged
        // with crawl_source ai, then asks for confirmation.
        val map = BaseCommonUtil.crawlerStatustoLogParam(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
        map["crawl_source"] = "ai"
        if ("wld" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
            RLog.stat("sdk_wld_loading", "sdk_loading_back", map)
        } else if ("zmf" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
            RLog.stat("sdk_zhima_loading", "sdk_loading_back", map)
        }
        showBackDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (localBroadcastManager != null) {
            // Pairs with the registration in onCreate, so the receiver gets no broadcasts after
            // the activity is destroyed.
            localBroadcastManager!!.unregisterReceiver(receiver)
        }

        AIBaseActivity.fixInputMethodManagerLeak(this)
    }

    /**
     * Both buttons log under the group for the current type and dismiss the dialog; only the
     * positive button ends the session.
     */
    internal fun showBackDialog() {
        val alertDialog = AlertDialog.Builder(this)
                .setMessage(
                        "退出会导致认证中断，下次认证需要重复操作，请耐心等待")
                .setPositiveButton("强制退出") { dialog, which ->
                    val map = BaseCommonUtil.crawlerStatustoLogParam(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
                    if ("wld" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
                        RLog.stat("sdk_wld_loading", "sdk_back_quit", map)
                    } else if ("zmf" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
                        RLog.stat("sdk_zhima_loading", "sdk_back_quit", map)
                    }
                    dialog.dismiss()
                    // Recording is stopped again only if the controller still reports it running.
                    if (ScreenRecordController.isRecording()) {
                        ScreenRecordController.stopRecord(this@AIILoadingActivity)
                    }
                    // Status 5 is reported only when both the status and the callback exist;
                    // closeSdk runs in every case.
                    if (CrawlerStatusAndCallBackManager.getInstance().crawlerStatus != null) {
                        if (CrawlerStatusAndCallBackManager.getInstance().crawlerCallBack != null) {
                            CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.status = 5
                            CrawlerStatusAndCallBackManager.getInstance().crawlerCallBack.onStatus(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
                        }
                    }
                    AIGate.closeSdk(this@AIILoadingActivity)
                }
                .setNegativeButton("继续等待") { dialog, which ->
                    val map = BaseCommonUtil.crawlerStatustoLogParam(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
                    if ("wld" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
                        RLog.stat("sdk_wld_loading", "sdk_back_stay", map)
                    } else if ("zmf" == CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.type) {
                        RLog.stat("sdk_zhima_loading", "sdk_back_stay", map)
                    }
                    dialog.dismiss()
                }
                .create()
        alertDialog.show()
    }

    /**
     * Logs submit success under the wld group whatever the type, sets status 3 with error code
     * 1002 and reports them if a callback is set, then closes the SDK.
     */
    fun submitLoginData() {
        val map = BaseCommonUtil.crawlerStatustoLogParam(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
        map["crawl_source"] = "ai"
        RLog.stat("sdk_wld_loading", "sdk_submit_sucess", map)
        if (CrawlerStatusAndCallBackManager.getInstance().crawlerStatus != null) {
            if (CrawlerStatusAndCallBackManager.getInstance().crawlerCallBack != null) {
                CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.status = 3
                CrawlerStatusAndCallBackManager.getInstance().crawlerStatus.errorcode = 1002
                CrawlerStatusAndCallBackManager.getInstance().crawlerCallBack.onStatus(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
            }
        }

        if (TextUtils.isEmpty("")) {
            AIGate.closeSdk(this@AIILoadingActivity)
        } else {
            AIGate.closeSdk(this@AIILoadingActivity, "")
        }


    }

    private var localBroadcastManager: LocalBroadcastManager? = null
    private var receiver: MyReceiver? = null
    private var handler: Handler? = null

    /**
     * Forwards the upload broadcast to the handler instead of acting directly, so the progress
     * update and submit go through the main-thread message queue.
     */
    inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (handler != null) {
                handler!!.sendEmptyMessage(AIILoadingActivity.STATUS_START_UPLOAD_FILE_SUCCESS)
            }
        }

    }

    /**
     * The weak reference lets a late message see that the activity has been collected and do
     * nothing.
     */
    inner class MyHandler(var weakReference: WeakReference<AIILoadingActivity>?) : Handler() {
        override fun handleMessage(msg: Message) {
            // Returns early when the referenced activity is gone.
            if (weakReference?.get() == null) {
                return
            }
            val activity = weakReference?.get()
            if (activity != null) {
                // Upload success sets progress to 100 and logs sdk_loading_upload_wld before
                // submitting; STATUS_START_NO_WLD submits without those steps.
                if (msg.`what` == AIILoadingActivity.STATUS_START_UPLOAD_FILE_SUCCESS) {
                    if (activity.loadingView != null) {
                        activity.loadingView!!.startUpload(100)
                    }
                    val map = BaseCommonUtil.crawlerStatustoLogParam(CrawlerStatusAndCallBackManager.getInstance().crawlerStatus)
                    map["crawl_source"] = "ai"
                    RLog.stat("sdk_wld_loading", "sdk_loading_upload_wld", map)
                    activity.submitLoginData()
                } else if (msg.`what` == AIILoadingActivity.STATUS_START_NO_WLD) {
                    activity.submitLoginData()
                }
            }

        }
    }


    companion object {
        /**
         * The action MyReceiver is registered for; a local broadcast carrying it starts the finish
         * path.
         */
        private val ACTION_RECEIVER_UPLOAD_FILE_SUCESS = "com.bravirel.uploadservice.frame_pic"
        private val STATUS_START_NO_WLD = 3
        private val STATUS_START_UPLOAD_FILE = 1
        private val STATUS_START_UPLOAD_FILE_SUCCESS = 2
    }

}
