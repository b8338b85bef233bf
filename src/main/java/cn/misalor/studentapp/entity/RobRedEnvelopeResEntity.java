/*
 * Holds one string field with a getter and setter; the value is not parsed into a number here.
 */
package cn.misalor.studentapp.entity;

/**
 * 抢红包返回结果
 */
public class RobRedEnvelopeResEntity {

    /**
     * Points won.
     */
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
