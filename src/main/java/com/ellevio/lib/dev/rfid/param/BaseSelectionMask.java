package com.ellevio.lib.dev.rfid.param;

import com.ellevio.lib.dev.rfid.type.MaskActionType;

/**
 * 기본 타입 멤버 선택 마스크 객체를 정의한다.
 * 
 */
public class BaseSelectionMask {

	private static final int MAX_MASK_LENGTH = 28;
	private static final int DEFAULT_OFFSET = 16;
	
	// 마스크 시작 위치
	protected int offset;
	
	// 마스크 값
	protected String mask;
	
	// 마스크 매치 액션
	protected MaskActionType action;
	
	/**
	 * <code>BaseSelectionMask</code> 클래스의 새 인스턴스를 초기화한다.
	 *
	 */
	public BaseSelectionMask() {
		// Defaults are offset 16, an empty mask and Match, which toString prints as "{16, ,
		// Match}".
		this.offset = DEFAULT_OFFSET;
		this.mask = "";
		this.action = MaskActionType.Match;
	}
	
	/**
	 * <code>BaseSelectionMask</code> 클래스의 새 인스턴스를 초기화한다.
	 *
	 * @param offset	마스크 시작 위치
	 * @param mask		마스크 값
	 * @param action	마스크 매치 액션
	 */
	public BaseSelectionMask(int offset, String mask, MaskActionType action) {
		// Values are stored as given, so a mask passed here is not cut to 28 characters the way
		// setMask cuts it.
		this.offset = offset;
		this.mask = mask;
		this.action = action;
	}
	
	/**
	 * 마스크 시작 위치를 추출한다.
	 *
	 * @return 마스크 시작 위치
	 */
	public int getOffset() {
		return offset;
	}
	
	/**
	 * 마스크 시작 위치를 설정한다.
	 *
	 * @param offset	마스크 시작 위치
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	/**
	 * 마스크 값을 추출한다.
	 *
	 * @return 마스크 값
	 */
	public String getMask() {
		return mask;
	}
	
	/**
	 * 마스크 값을 설정한다.
	 *
	 * @param mask	마스크 값
	 */
	public void setMask(String mask) {
		// Masks longer than 28 characters are cut to their first 28, so a 30-character mask keeps
		// characters 0 to 27. A null mask throws NullPointerException here.
		if (mask.length() > MAX_MASK_LENGTH) {
			this.mask = mask.substring(0, MAX_MASK_LENGTH);
		} else {
			this.mask = mask;
		}
	}
	
	/**
	 * 마스크 매치 액션 값을 추출한다.
	 *
	 * @return 마스크 매치 액션
	 */
	public MaskActionType getAction() {
		return action;
	}
	
	/**
	 * 마스크 매치 액션 값을 설정한다.
	 *
	 * @param action	마스크 매치 액션
	 */
	public void setAction(MaskActionType action) {
		this.action = action;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{").append(offset);
		sb.append(", ").append(mask);
		sb.append(", ").append(action).append("}");
		return sb.toString();
	}	
}
