package com.prilevex.trial.model.entity;

import java.io.Serializable;

/**
 * 结算的购物车记录 id
 */
public class ShoppingId implements Serializable {
    private String carId;

    public ShoppingId(String carId) {
        this.carId = carId;
    }

    public String getCarId() {
        return carId;
    }
}
