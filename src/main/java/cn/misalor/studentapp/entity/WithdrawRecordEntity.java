/*
 * Holds one withdrawal request: the time applied, the amount, bank name and number, a status code
 * with its text, and a remark.
 */
package cn.misalor.studentapp.entity;

/**
 * 提现记录
 * status is "0" pending or "-1" rejected (remark gives the reason).
 */
public class WithdrawRecordEntity {

    private String applytime;
    /**
     * price is kept as text and is never summed or parsed here.
     */
    private String price;
    private String bankname;
    private String banknumber;
    /**
     * status is compared as text; statustext is a separate label that is not derived from status,
     * so the two can disagree.
     */
    private String status;
    private String statustext;
    /**
     * remark may be empty or null for statuses that carry no reason, so display code should check
     * it before showing it.
     */
    private String remark;

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanknumber() {
        return banknumber;
    }

    public void setBanknumber(String banknumber) {
        this.banknumber = banknumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatustext() {
        return statustext;
    }

    public void setStatustext(String statustext) {
        this.statustext = statustext;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
