/*
 * Result wrapper for a list of BankCardEntity under bankList, which is null until setBankList is
 * called.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 钱包银行卡列表结果实体
 * */

public class GetBankCardListResEntity {
	private List<BankCardEntity> bankList;

	public List<BankCardEntity> getBankList() {
		return bankList;
	}

	public void setBankList(List<BankCardEntity> bankList) {
		this.bankList = bankList;
	}

}
