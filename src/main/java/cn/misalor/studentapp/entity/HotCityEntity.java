package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 热门城市, built locally as the header of the city list.
 */
public class HotCityEntity {

    private List<CityEntity> cityEntityList;

    public List<CityEntity> getCityEntityList() {
        return cityEntityList;
    }

    public void setCityEntityList(List<CityEntity> cityEntityList) {
        this.cityEntityList = cityEntityList;
    }
}
