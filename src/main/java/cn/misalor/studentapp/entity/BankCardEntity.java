/*
 * Holds one saved bank card: its id, bank name, card number and card image URL. Each field is a
 * String, so serializing a card for an Intent needs nothing beyond the Serializable marker.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 银行卡
 * Passed as an Intent extra, hence Serializable.
 */
public class BankCardEntity implements Serializable {

    private String bankcardid;
    /**
     * Bank name.
     */
    private String bank;
    /**
     * Kept as text, so leading zeros and long digit runs survive that an int or long could lose.
     */
    private String banknumber;
    /**
     * Card background image URL.
     */
    private String cardimg;

    public String getBankcardid() {
        return bankcardid;
    }

    public void setBankcardid(String bankcardid) {
        this.bankcardid = bankcardid;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBanknumber() {
        return banknumber;
    }

    public void setBanknumber(String banknumber) {
        this.banknumber = banknumber;
    }

    public String getCardimg() {
        return cardimg;
    }

    public void setCardimg(String cardimg) {
        this.cardimg = cardimg;
    }
}
