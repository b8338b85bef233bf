package cn.misalor.studentapp.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市
 * Listed in an IndexableAdapter, which indexes the entries by name.
 */
public class CityEntity implements IndexableEntity {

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

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // The pinyin is not kept; the list is searched by name.
    }
}
