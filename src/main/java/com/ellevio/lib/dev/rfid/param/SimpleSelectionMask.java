package com.ellevio.lib.dev.rfid.param;

import com.ellevio.lib.dev.rfid.type.BankType;
import com.ellevio.lib.dev.rfid.type.MaskActionType;

/**
 * 멤버 선택 마스크 객체를 정의한다.
 * 
 */
public class SimpleSelectionMask extends BaseSelectionMask {
	
	// 메모리 뱅크
	private BankType bank;
	
	/**
	 * <code>SimpleSelectionMask</code> 클래스의 새 인스턴스를 초기화한다.
	 *
	 */
	public SimpleSelectionMask() {
		super();
		
		// Only the bank gets a default here. Offset, mask and action keep the base defaults,
		// giving "{EPC, 16, , Match}".
		this.bank = BankType.EPC;
	}
	
	/**
	 * <code>SimpleSelectionMask</code> 클래스의 새 인스턴스를 초기화한다.
	 *
	 * @param bank		메모리 뱅크
	 * @param offset	마스크 시작 위치
	 * @param mask		마스크 값
	 * @param action	마스크 매치 액션
	 */
	public SimpleSelectionMask(BankType bank, int offset, String mask, MaskActionType action) {
		super(offset, mask, action);
		
		// The bank is stored unchecked. A null bank prints as "null" in toString.
		this.bank = bank;
	}

	/**
	 * 메모리 뱅크 값을 추출한다.
	 *
	 * @return 메모리 뱅크
	 */
	public BankType getBank() {
		return bank;
	}
	
	/**
	 * 메모리 뱅크 값을 설정한다.
	 *
	 * @param bank	메모리 뱅크
	 */
	public void setBank(BankType bank) {
		this.bank = bank;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The bank comes first, ahead of the base fields in their base order.
		sb.append("{").append(bank);
		sb.append(", ").append(offset);
		sb.append(", ").append(mask);
		sb.append(", ").append(action).append("}");
		return sb.toString();
	}
}
