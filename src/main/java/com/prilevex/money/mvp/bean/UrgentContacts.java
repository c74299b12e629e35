/*
 * Holds one contact entry: name, phone, a label id, a label type and an int type set at
 * construction. It offers a pairwise duplicate-phone test across several entries and a
 * completeness test on one entry.
 */
package com.prilevex.money.mvp.bean;

import com.prilevex.commonsdk.util.StringUtils;

import java.io.Serializable;

public class UrgentContacts implements Serializable {
    private String contactsName;
    private String contactsPhone;
    private String labelId;
    private String labelType;
    private int type;

    /**
     * This is the only constructor, so every instance starts with type set and all four strings
     * null.
     */
    public UrgentContacts(int type) {
        this.type = type;
    }

    /**
     * 任意两个联系人的手机号相同时返回 true
     */
    public static boolean equals(UrgentContacts... urgentContacts) {
        // Compares each pair once, because the inner index starts at i+1, and returns at the first
        // match; with phones A, B, A the pair (0, 2) returns true. Zero or one argument returns
        // false, and a null element throws NullPointerException.
        for (int i = 0; i < urgentContacts.length; i++) {
            for (int i1 = i + 1; i1 < urgentContacts.length; i1++) {
                if (StringUtils.equalsSafe(urgentContacts[i].getContactsPhone(), urgentContacts[i1].getContactsPhone())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when labelType matches the string "1", compared through
     * StringUtils.equalsSafe.
     */
    public boolean hasImmediate() {
        return StringUtils.equalsSafe("1", getLabelType());
    }

    /**
     * Any blank text field, or a type of zero or below, marks the entry incomplete, so new
     * UrgentContacts(0) stays empty even with every string filled.
     */
    public boolean isEmpty() {
        return StringUtils.isEmpty(contactsName) || StringUtils.isEmpty(contactsPhone) || StringUtils.isEmpty(labelId)
                || StringUtils.isEmpty(labelType) || type <= 0;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
