/*
 * Carries a single address id string, which is null until set.
 */
package cn.misalor.studentapp.entity;

public class SetUserAddressResEntity {

    private String addrid;

    public String getAddrid() {
        return addrid;
    }

    public void setAddrid(String addrid) {
        this.addrid = addrid;
    }
}
