/*
 * Status codes kept as strings, so they must be compared with equals: "00" through "90" in steps
 * of ten, plus "99" and "-1".
 */
package com.prilevex.money.api;

// 状态码
public interface StateApi {
    String L00 = "00";

    String L10 = "10";

    String L20 = "20";

    String L30 = "30";

    String L40 = "40";

    String L50 = "50";

    String L60 = "60";

    String L70 = "70";

    String L80 = "80";

    String L90 = "90";

    String L99 = "99";

    String L_1 = "-1";

}
