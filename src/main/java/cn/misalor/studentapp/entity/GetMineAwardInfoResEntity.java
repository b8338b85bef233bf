/*
 * Wraps a single AwardInfoEntity in myawardinfo, which is null until setMyawardinfo is called.
 */
package cn.misalor.studentapp.entity;

public class GetMineAwardInfoResEntity {

    private AwardInfoEntity myawardinfo;

    public AwardInfoEntity getMyawardinfo() {
        return myawardinfo;
    }

    public void setMyawardinfo(AwardInfoEntity myawardinfo) {
        this.myawardinfo = myawardinfo;
    }
}
