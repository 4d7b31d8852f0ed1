/*
 * Pairs each AT900MA reader property with its one-character code and a label, and maps a received
 * character back to a property. Unknown is the fallback: its code is a space, and the lookup also
 * returns it for any character that has no entry.
 */
package com.ellevio.lib.dev.rfid.device.at900ma;

public enum AT900MAPropertyCode {

	/**
	 * Because lookups return this constant for unmatched characters, a space and an unlisted code
	 * both decode to Unknown.
	 */
	Unknown				(' ', "Unknown"					),
	Action				('A', "Action"					),
	Tag					('T', "Tag"						),
	Result				('C', "Result"					),
	Rssi				('R', "RSSI"					),
	Save				('a', "Save"					),
	Buzzer				('b', "Buzzer"					),
	Default				('d', "Default"					),
	ContinuousMode		('c', "Continuous Mode"			),
	AntennaStatus		('e', "Antenna Status"			),
	GlobalBand			('f', "Global Band"				),
	AntennaSwitchingCount( 'k', "Antenna Switching Count"	),
	PacketOption		('i', "Packet Option"			),
	AntennaSwitchingTime( 'j', "Antenna Switching Time"		),
	PowerIdleTime		('0', "Power Idle Time"			),
	PowerGain			('p', "Power Gain"				),
	Version				('v', "Version"					),
	AccessPassword		('w', "Access Password"			),
	ReaderMode			('x', "Reader Mode"				),
	AutoCommand			('y', "Auto Command"			),
	MaskBank			('9', "Mask Bank"				),
	MaskOffset			(';', "Mask Offset"				),
	MaskAction			('8', "Mask Action"				),
	MaskTarget			('s', "Mask Target"				),
	LbtChannel			('B', "LBT Channel"				);
	
	private char code;
	private String name;
	
	AT900MAPropertyCode(char code, String name) {
		this.code = code;
		this.name = name;
	}

	public char getCode() {
		return code;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * The comparison is exact and case-sensitive, so 'A' decodes to Action while 'a' decodes to
	 * Save, and 'C' decodes to Result while 'c' decodes to ContinuousMode. Any other character
	 * gives Unknown.
	 */
	public static AT900MAPropertyCode valueOf(char code) {
		for (AT900MAPropertyCode item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Unknown;
	}
	
}
