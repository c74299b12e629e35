package com.prilevex.trial.model;

/**
 * 增加足迹和删除足迹列表使用实体
 */
public class AddOrDelMyTrackBean {
}
