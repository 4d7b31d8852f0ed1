package com.ellevio.lib.dev.rfid;

import com.ellevio.lib.system.SystemDevice;

/**
 * RFID 기기 객체를 정의한다.
 * 
 */
public abstract class Device implements SystemDevice {

	/***********************************************************
	 * @fn powerOn
	 * @breif RFID 기기 전원을 켬
	 * @return void
	 * @remark
	 ***********************************************************/
	public abstract void powerOn();

	/***********************************************************
	 * @fn powerOff
	 * @breif RFID 기기 전원을 끔
	 * @return void
	 * @remark
	 ***********************************************************/
	public abstract void powerOff();

	/***********************************************************
	 * @fn connect
	 * @breif RFID 기기를 연결함
	 * @return boolean
	 * @remark
	 ***********************************************************/
	public abstract boolean connect();

	/***********************************************************
	 * @fn disconnect
	 * @breif RFID 기기로부터 연결 해제함
	 * @return void
	 * @remark
	 ***********************************************************/
	public abstract void disconnect();

	/***********************************************************
	 * @fn isConnected
	 * @breif RFID 기기 연결 여부 조회함
	 * @return boolean
	 * @remark
	 ***********************************************************/
	public abstract boolean isConnected();
}
