/*
 * Holds the data of a city query reply: a list of hot cities and a list of area entries, both
 * CityEntity lists that stay null until set.
 */
package cn.misalor.studentapp.presenter;

import cn.misalor.studentapp.entity.CityEntity;

import java.util.List;

public class GetAllCityResEntity {
    private List<CityEntity> hotcitylist;
    private List<CityEntity> areadata;

    public List<CityEntity> getHotcitylist() {
        return hotcitylist;
    }

    public void setHotcitylist(List<CityEntity> hotcitylist) {
        this.hotcitylist = hotcitylist;
    }

    public List<CityEntity> getAreadata() {
        return areadata;
    }

    public void setAreadata(List<CityEntity> areadata) {
        this.areadata = areadata;
    }
}
