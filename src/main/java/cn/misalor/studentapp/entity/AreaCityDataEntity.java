/*
 * Holds one city in the province, city and district tree: a name and the districts under it,
 * sitting between AreaDataEntity above and AreaDistrictDataEntity below.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 省市区列表: 市
 */
public class AreaCityDataEntity {

    private String name;
    /**
     * Districts of this city.
     */
    private List<AreaDistrictDataEntity> subarealist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so a change to it changes this city; it is null until set.
     */
    public List<AreaDistrictDataEntity> getSubarealist() {
        return subarealist;
    }

    public void setSubarealist(List<AreaDistrictDataEntity> subarealist) {
        this.subarealist = subarealist;
    }
}
