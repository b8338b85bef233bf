/*
 * Holds one list of WithdrawRecordEntity; the getter returns the very list passed to the setter,
 * or null if none was set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

//获取提现记录
public class GetWithdrawRecordResEntity {
    private List<WithdrawRecordEntity> list;

    public List<WithdrawRecordEntity> getList() {
        return list;
    }

    public void setList(List<WithdrawRecordEntity> list) {
        this.list = list;
    }
}
