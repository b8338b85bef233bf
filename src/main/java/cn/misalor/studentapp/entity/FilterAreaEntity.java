/*
 * Holds a province for the exam notice area filter: its id, its name and the areas below it.
 * SubAreaBean is a second level with the same id and name fields but no children of its own.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 考试公告地区筛选: 省及其下属地区
 */
public class FilterAreaEntity {

    private String areaid;
    private String name;
    /**
     * Two levels only; each SubAreaBean has its own areaid, separate from the province's.
     */
    private List<SubAreaBean> subarealist;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubAreaBean> getSubarealist() {
        return subarealist;
    }

    public void setSubarealist(List<SubAreaBean> subarealist) {
        this.subarealist = subarealist;
    }

    public static class SubAreaBean {

        private String areaid;
        private String name;

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
