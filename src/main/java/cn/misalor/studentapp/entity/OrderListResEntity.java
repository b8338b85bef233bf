/*
 * Wraps a list of OrderEntity in one field; the list stays null until setMyorderlist is called,
 * and the getter returns it unchanged.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class OrderListResEntity {


    private List<OrderEntity> myorderlist;

    public List<OrderEntity> getMyorderlist() {
        return myorderlist;
    }

    public void setMyorderlist(List<OrderEntity> myorderlist) {
        this.myorderlist = myorderlist;
    }
}
