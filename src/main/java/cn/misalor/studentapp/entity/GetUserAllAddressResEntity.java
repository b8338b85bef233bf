/*
 * Holds one list of UserAddressEntity in alladdr; the getter returns the same list the setter
 * stored, or null if it was never set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetUserAllAddressResEntity {
    private List<UserAddressEntity> alladdr;

    public List<UserAddressEntity> getAlladdr() {
        return alladdr;
    }

    public void setAlladdr(List<UserAddressEntity> alladdr) {
        this.alladdr = alladdr;
    }
}
