package com.prilevex.trial.model;

import java.util.List;

/**
 * 热搜关键词
 */
public class SearchBean {
    private List<String> keyWords;

    public List<String> getKeyWords() {
        return keyWords;
    }
}
