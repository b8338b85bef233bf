/*
 * Keeps two strings, wrule and balance; because balance is text rather than a number, callers must
 * parse it before any arithmetic.
 */
package cn.misalor.studentapp.entity;

public class GetPromoteBalanceResEntity {

    private String wrule;
    private String balance;

    public String getWrule() {
        return wrule;
    }

    public void setWrule(String wrule) {
        this.wrule = wrule;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
