/*
 * Carries a single UserAddressEntity in defaultaddr, which stays null until setDefaultaddr is
 * called; no validation is done.
 */
package cn.misalor.studentapp.entity;

public class GetUserDefaultAddressResEntity {
    private UserAddressEntity defaultaddr;

    public UserAddressEntity getDefaultaddr() {
        return defaultaddr;
    }

    public void setDefaultaddr(UserAddressEntity defaultaddr) {
        this.defaultaddr = defaultaddr;
    }
}
