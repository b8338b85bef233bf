/*
 * Holds one points-exchange record: the goods id, its logo and title, the points spent and the
 * time it was added, all as strings with plain accessors.
 */
package cn.misalor.studentapp.entity;

/**
 * 积分兑换订单
 */
public class IntegralOrderEntity {

    private String igid;
    private String goodslogo;
    private String goodstitle;
    private String integral;
    /**
     * addtime is kept as received text; no date parsing or formatting happens here.
     */
    private String addtime;

    public String getIgid() {
        return igid;
    }

    public void setIgid(String igid) {
        this.igid = igid;
    }

    public String getGoodslogo() {
        return goodslogo;
    }

    public void setGoodslogo(String goodslogo) {
        this.goodslogo = goodslogo;
    }

    public String getGoodstitle() {
        return goodstitle;
    }

    public void setGoodstitle(String goodstitle) {
        this.goodstitle = goodstitle;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
