/*
 * Top level of the three-level area tree: a province name and its cities, each of which lists its
 * districts through AreaCityDataEntity.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 省市区列表: 省
 */
public class AreaDataEntity {

    private String name;
    /**
     * Cities of this province.
     */
    private List<AreaCityDataEntity> subarealist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list as is; it is null until set.
     */
    public List<AreaCityDataEntity> getSubarealist() {
        return subarealist;
    }

    public void setSubarealist(List<AreaCityDataEntity> subarealist) {
        this.subarealist = subarealist;
    }
}
