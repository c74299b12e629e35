package com.prilevex.certification.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.prilevex.certification.R;
import com.prilevex.certification.model.RelationShipBean;
import com.prilevex.certification.model.UrgentContacts;
import com.prilevex.certification.mvp.component.DaggerContactsComponent;
import com.prilevex.certification.mvp.contract.UrgentContactsContract;
import com.prilevex.certification.mvp.presenter.ContactsPresenter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：紧急联系人, 每位联系人选择关系和通讯录中的联系人, 保存时一并上传通讯录
 */
@Route(path = "/certification/ContactsActivity")
public class ContactsActivity extends DbActivity<ContactsPresenter> implements UrgentContactsContract.View2 {

    private static final String[] PHONE_COLUMNS = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
    private final int[] relationIds = {R.id.tv_relation_1, R.id.tv_relation_2};
    private final int[] contactIds = {R.id.tv_contact_1, R.id.tv_contact_2};
    private final UrgentContacts[] contacts = {new UrgentContacts(1), new UrgentContacts(2)};
    private String productCode;

    RxPermissions rxPermissions;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerContactsComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.certification_activity_contacts;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        productCode = getIntent().getStringExtra("productCode");
        for (int i = 0; i < contacts.length; i++) {
            final int index = i;
            findViewById(relationIds[i]).setOnClickListener(v -> chooseRelation(index));
            findViewById(contactIds[i]).setOnClickListener(v -> chooseContact(index));
        }
        findViewById(R.id.btn_submit).setOnClickListener(this::onSubmit);
    }

    /**
     * 选择关系, 结果的请求码为联系人序号
     */
    private void chooseRelation(int index) {
        Bundle bundle = new Bundle();
        bundle.putString("selected", contacts[index].getLabelId());
        Navigator.navigate(this, "/certification/RelationShipActivity", index, bundle);
    }

    /**
     * 从通讯录选择联系人, 结果的请求码为联系人序号加上联系人数
     */
    private void chooseContact(int index) {
        if (!rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            showMessage2("不同意权限将无法使用该功能");
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), contacts.length + index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode < contacts.length) {
            RelationShipBean relation = (RelationShipBean) data.getSerializableExtra("RelationShipBean");
            contacts[requestCode].setLabelId(relation.getId());
            contacts[requestCode].setLabelType(relation.getLabelType());
            ((TextView) findViewById(relationIds[requestCode])).setText(relation.getLabelName());
        } else if (requestCode < contacts.length * 2) {
            UrgentContacts contact = contacts[requestCode - contacts.length];
            List<Map<String, String>> picked = queryPhones(data.getData());
            if (picked.isEmpty()) {
                return;
            }
            contact.setContactsName(picked.get(0).get("name"));
            contact.setContactsPhone(picked.get(0).get("phone"));
            ((TextView) findViewById(contactIds[requestCode - contacts.length])).setText(contact.getContactsName() + " " + contact.getContactsPhone());
        }
    }

    private List<Map<String, String>> queryPhones(Uri uri) {
        List<Map<String, String>> phones = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(uri, PHONE_COLUMNS, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Map<String, String> phone = new HashMap<>();
                phone.put("name", cursor.getString(0));
                phone.put("phone", cursor.getString(1).replaceAll("[\\s-]", ""));
                phones.add(phone);
            }
        }
        return phones;
    }

    private void onSubmit(View view) {
        for (UrgentContacts contact : contacts) {
            if (contact.isEmpty()) {
                showMessage2("请完善紧急联系人信息");
                return;
            }
        }
        if (UrgentContacts.equals(contacts)) {
            showMessage2("紧急联系人手机号不能重复");
            return;
        }
        if (!contacts[0].hasImmediate() && !contacts[1].hasImmediate()) {
            showMessage2("请至少添加一位直系亲属");
            return;
        }
        if (!rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            showMessage2("不同意权限将无法使用该功能");
            return;
        }
        String phoneBook = new Gson().toJson(queryPhones(ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
        presenter.saveUrgentContacts(productCode, phoneBook, Arrays.asList(contacts));
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void dismissDialog() {
        new PageEvent().eventPost();
        finish();
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }
}
