/*
 * Holds a province, city and county as three area names, fixed at construction. Since it and its
 * nested area type are Serializable, a whole location can be put in an Intent or Bundle extra.
 */
package com.normetix.base.model;

import java.io.Serializable;

/**
 * A province, city and county, each named by its area.
 */
public class LocationModel implements Serializable {
    private final AreaModel province;
    private final AreaModel city;
    private final AreaModel county;

    public LocationModel(AreaModel province, AreaModel city, AreaModel county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public AreaModel getProvince() {
        return province;
    }

    public AreaModel getCity() {
        return city;
    }

    public AreaModel getCounty() {
        return county;
    }

    /**
     * Wraps one area name. Its field is public and mutable, unlike the location's own fields.
     */
    public static class AreaModel implements Serializable {
        public String areaName;

        public AreaModel(String areaName) {
            this.areaName = areaName;
        }
    }
}
