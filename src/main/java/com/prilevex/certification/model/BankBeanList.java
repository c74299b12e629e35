package com.prilevex.certification.model;

import java.io.Serializable;
import java.util.List;

public class BankBeanList implements Serializable {

    private List<BankBean> bankList;

    public List<BankBean> getBankList() {
        return bankList;
    }
}
