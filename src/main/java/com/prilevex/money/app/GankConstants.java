/*
 * Page size for paged list requests: ten items per request.
 */
package com.prilevex.money.app;

public interface GankConstants {
    // 每页请求数量
    int NUMBER_OF_PAGE = 10;
}
