/*
 * Lets the user enter a consignee name, phone, region and detailed address, then passes them to
 * AddAddressPresenter. initData sends message 1 to the handler, which starts a background thread
 * that reads province.json from assets. That thread parses the file into province beans and builds
 * two parallel nested lists: city names per province, and area names per city. The region picker
 * indexes all three lists with the same selected positions. When the presenter reports back
 * through onSaveResult with code 1000, the activity posts UpdateAddress on RxBus so address lists
 * reload, then closes.
 */
package com.prilevex.trial.ui.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.util.AssetReader;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.JsonBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.rxbus.UpdateAddress;
import com.prilevex.trial.ui.my.presenter.AddAddressPresenter;
import com.prilevex.trial.view.SwitchButton;
import com.prilevex.trial.widget.pickerview.builder.OptionsPickerBuilder;
import com.prilevex.trial.widget.pickerview.listener.OnOptionsSelectListener;
import com.prilevex.trial.widget.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddressActivity extends AuditBaseActivity {

    /**
     * The view fields annotated with BindView are filled by AddressActivity_ViewBinding from these
     * layout ids.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_region)
    LinearLayout llregion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.switch_pet)
    SwitchButton switchPet;

    /**
     * Index i here is the same province as index i in cityList and areaList; loadRegionData
     * replaces this list with the parsed beans.
     */
    private ArrayList<JsonBean> provinceList=new ArrayList<>();
    /**
     * The three selected region names stay null until the picker is confirmed; only provinceName
     * is checked before saving.
     */
    private String provinceName;
    private String cityName;
    /**
     * cityList.get(p) holds the city names of province p, in the same order as that province's
     * city beans.
     */
    private ArrayList<ArrayList<String>> cityList=new ArrayList<ArrayList<String>>();
    private String districtName;
    /**
     * areaList.get(p).get(c) holds the area names of city c in province p; a city without areas
     * gets one "" entry so every city still has a third-column value.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaList=new ArrayList<ArrayList<ArrayList<String>>>();
    private String detailAddress;
    private String consigneeName;
    private String consigneeMobile;
    /**
     * Set to true by handler message 2 once loadRegionData has filled the lists.
     */
    private boolean dataLoaded=false;
    /**
     * Non-null once loading has started, so a repeated message 1 does not start a second load.
     */
    private  Thread loadThread;
    /**
     * Sent as-is to the presenter: "1" while the switch is checked, "0" otherwise, including when
     * the switch is never touched.
     */
    private String defaultFlag="0";


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if (loadThread==null){
                        loadThread=new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadRegionData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    dataLoaded=true;
                    break;
            }
        }
    };


    @Override
    public Object createPresenter() {
        return newAddressPresenter();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // The load is started through a message, so the thread begins on a later pass of the
        // message loop, after initData returns.
        handler.sendEmptyMessage(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    private void initViews() {
        toolbarTitle.setText("添加新地址");
        toolbarActionText.setVisibility(View.VISIBLE);
        toolbarActionText.setText("保存");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so input made only of whitespace counts as empty.
                detailAddress = editText.getText().toString().trim();
                consigneeName = etName.getText().toString().trim();
                consigneeMobile = etPhone.getText().toString().trim();
                // The four checks run in order, and the first empty value shows the shared prompt
                // and returns; the presenter is called only when detail, name, mobile and province
                // are all set, with arguments city, name, mobile, detail, flag, province,
                // district.
                if (TextUtils.isEmpty(detailAddress)){
                    getToastView().showToast("请填写收件人、电话、地区、详细地址！");
                    return;
                }else if (TextUtils.isEmpty(consigneeName)){
                    getToastView().showToast("请填写收件人、电话、地区、详细地址！");
                    return;
                }else if (TextUtils.isEmpty(consigneeMobile)){
                    getToastView().showToast("请填写收件人、电话、地区、详细地址！");
                    return;
                }else if (TextUtils.isEmpty(provinceName)){
                    getToastView().showToast("请填写收件人、电话、地区、详细地址！");
                    return;
                }
                ((AddAddressPresenter) getPresenter()).addAddress(cityName,consigneeName,consigneeMobile,detailAddress,defaultFlag,provinceName,districtName);
            }
        });
        llregion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegionPicker();
            }
        });
        switchPet.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only changes the flag; nothing is sent until the save action is tapped.
                if (isChecked){
                    defaultFlag="1";
                }else{
                    defaultFlag="0";
                }
            }
        });
    }

    /**
     * Called with the presenter's result; only code 1000 acts, showing the returned message,
     * notifying subscribers and closing; any other code leaves the form open with no message.
     */
    public void onSaveResult(int code, String msg) {
        if (code==1000){
            getToastView().showToast(msg);
            RxBus.getInstance().post(new UpdateAddress());
            finish();
        }
    }


    /**
     * Builds a new picker on every tap, bound to whatever the three lists hold at that moment.
     */
    private void showRegionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = provinceList.get(options1).getPickerViewText();
                // Example: positions (0, 2, 1) give provinceList[0]'s text, cityList[0][2] and
                // areaList[0][2][1]; for a city whose only area is "", districtName becomes "".
                provinceName=opt1tx;
                String opt2tx = cityList.get(options1).get(options2);
                cityName=opt2tx;
                String opt3tx = areaList.get(options1).get(options2).get(options3);
                districtName=opt3tx;

                // The three names are joined with no separator, so for an area of "" the shown
                // text ends at the city name.
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(options2)
                        + areaList.get(options1).get(options2).get(options3);
                tvRegion.setText(tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Passing the three lists together links the columns, so the second and third columns
        // follow the first one's position.
        pvOptions.setPicker(provinceList, cityList, areaList);
        pvOptions.show();
    }

    /**
     * Runs on loadThread, not the handler's thread. Cities and areas are appended in province
     * order so their indexes line up with provinceList; message 2 is sent only after the whole
     * loop finishes.
     */
    private void loadRegionData() {
        String provinceJson=new AssetReader().readAssetFile(AddressActivity.this,"province.json");
        ArrayList<JsonBean> jsonBean = parseJsonBeans(provinceJson);
        provinceList=jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList1 = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                String cityName = jsonBean.get(i).getCityList().get(j).getName();
                cityList1.add(cityName);
                ArrayList<String> jsonBeans = new ArrayList<>();
                // A city with a null or empty area list gets a single "" so the picker's third
                // column always has an entry.
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    jsonBeans.add("");
                } else {
                    jsonBeans.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                province_AreaList.add(jsonBeans);
            }
            cityList.add(cityList1);
            areaList.add(province_AreaList);
        }
        handler.sendEmptyMessage(2);
    }



    /**
     * Parses the text as a JSON array and turns each element back into a string so Gson can map it
     * to a JsonBean. On any exception it logs the error, sends message 3 and returns the beans
     * read so far, which may be none, so loading goes on with a shorter list.
     */
    public ArrayList<JsonBean> parseJsonBeans(String jsonFileStr) {
        ArrayList<JsonBean> jsonBeans = new ArrayList<JsonBean>();
        try {
            org.json.JSONArray proList = new org.json.JSONArray(jsonFileStr);
            Gson gson = new Gson();
            for (int i = 0; i < proList.length(); i++) {
                JsonBean proBean = gson.fromJson(proList.optJSONObject(i).toString(), JsonBean.class);
                jsonBeans.add(proBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return jsonBeans;
    }

    public AddAddressPresenter newAddressPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            // Passing null removes every pending message and callback, so queued handler messages
            // do not run after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
