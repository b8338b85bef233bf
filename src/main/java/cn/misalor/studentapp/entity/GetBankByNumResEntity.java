package cn.misalor.studentapp.entity;

/**
 * 根据卡号识别银行
 * The response body itself, not wrapped in BaseBean.
 */
public class GetBankByNumResEntity {

    private BankBean bank;

    public BankBean getBank() {
        return bank;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public static class BankBean {

        /**
         * Bank name.
         */
        private String bank;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
