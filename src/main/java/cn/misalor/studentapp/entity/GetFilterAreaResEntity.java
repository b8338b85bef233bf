/*
 * Holds a list of FilterAreaEntity items in areadata; the setter accepts null, and the getter then
 * returns null.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetFilterAreaResEntity {

    private List<FilterAreaEntity> areadata;

    public List<FilterAreaEntity> getAreadata() {
        return areadata;
    }

    public void setAreadata(List<FilterAreaEntity> areadata) {
        this.areadata = areadata;
    }

}
