/*
 * Serializable urgent-contact entry holding a name, phone, label id, label type and an int type
 * that the constructor sets. It offers a static pairwise check for duplicate phone numbers, a
 * label-type test and a completeness check. UrgentContactsContract.Model.saveUrgentContacts sends
 * a list of these.
 */
package com.prilevex.certification.model;

import com.prilevex.commonsdk.util.StringUtils;

import java.io.Serializable;

public class UrgentContacts implements Serializable {

    private String contactsName;
    private String contactsPhone;
    private String labelId;
    private String labelType;
    private int type;

    /**
     * The only constructor, so every instance gets its type here; a type of 0 or less later makes
     * isEmpty return true.
     */
    public UrgentContacts(int type) {
        this.type = type;
    }

    // true if any two of the given contacts share the same phone number
    public static boolean equals(UrgentContacts... contacts) {
        // Each pair is compared once, because j starts at i + 1. With zero or one argument, no
        // pair exists and the result is false. For phones A, B, A the match is found at i=0, j=2.
        for (int i = 0; i < contacts.length; i++) {
            for (int j = i + 1; j < contacts.length; j++) {
                // Every array element must be non-null, or the getter call throws
                // NullPointerException. The static varargs signature does not override
                // Object.equals, so calling instance.equals(other) still uses Object.equals.
                if (StringUtils.equalsSafe(contacts[i].getContactsPhone(),
                        contacts[j].getContactsPhone())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when labelType is exactly the string "1".
     */
    public boolean hasImmediate() {
        return StringUtils.equalsSafe("1", getLabelType());
    }

    /**
     * True when any one string field is empty by StringUtils.isEmpty or when type is 0 or less.
     * For example, a contact with a name, phone and labels but type 0 still counts as empty.
     */
    public boolean isEmpty() {
        return StringUtils.isEmpty(contactsName)
                || StringUtils.isEmpty(contactsPhone)
                || StringUtils.isEmpty(labelId)
                || StringUtils.isEmpty(labelType)
                || type <= 0;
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
