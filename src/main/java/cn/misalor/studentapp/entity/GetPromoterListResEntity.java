/*
 * Carries a list of PromoterEntity items in promoterlist, exposed through a getter and a setter,
 * neither of which copies the list.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetPromoterListResEntity {

    private List<PromoterEntity> promoterlist;

    public List<PromoterEntity> getPromoterlist() {
        return promoterlist;
    }

    public void setPromoterlist(List<PromoterEntity> promoterlist) {
        this.promoterlist = promoterlist;
    }
}
