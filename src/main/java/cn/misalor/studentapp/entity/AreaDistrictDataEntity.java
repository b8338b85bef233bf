/*
 * Leaf of the area tree: a district carries only its name and no children.
 */
package cn.misalor.studentapp.entity;

/**
 * 省市区列表: 区
 */
public class AreaDistrictDataEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
