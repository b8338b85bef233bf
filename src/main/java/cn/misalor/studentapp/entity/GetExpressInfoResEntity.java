/*
 * Groups an express name string, an express number string and a list of ExpressInfoEntity items;
 * each is stored and returned as is.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetExpressInfoResEntity {

    private String expressname;
    /**
     * The field is spelled erpressnumber, and its accessors getErpressnumber and setErpressnumber
     * use the same spelling, so callers must too.
     */
    private String erpressnumber;
    /**
     * The list accessors are likewise named getErpressinfo and setErpressinfo.
     */
    private List<ExpressInfoEntity> erpressinfo;

    public String getExpressname() {
        return expressname;
    }

    public void setExpressname(String expressname) {
        this.expressname = expressname;
    }

    public String getErpressnumber() {
        return erpressnumber;
    }

    public void setErpressnumber(String erpressnumber) {
        this.erpressnumber = erpressnumber;
    }

    public List<ExpressInfoEntity> getErpressinfo() {
        return erpressinfo;
    }

    public void setErpressinfo(List<ExpressInfoEntity> erpressinfo) {
        this.erpressinfo = erpressinfo;
    }
}
