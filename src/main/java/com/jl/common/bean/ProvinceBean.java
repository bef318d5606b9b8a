/*
 * Three-level region tree: a province holds named cities, and each city holds its area names as
 * plain strings.
 */
package com.jl.common.bean;

import java.util.List;

public class ProvinceBean {

    private String name;
    /**
     * Null until set; check it before iterating a province's cities.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Static nested class, so instances need no enclosing ProvinceBean.
     */
    public static class CityBean {

        private String name;
        private List<String> areaList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<String> areaList) {
            this.areaList = areaList;
        }
    }
}
