package com.prilevex.trial.model;

import com.prilevex.trial.widget.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * province.json 中的省份, 含城市及其区县
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
