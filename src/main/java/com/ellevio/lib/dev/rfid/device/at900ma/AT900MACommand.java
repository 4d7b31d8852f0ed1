/*
 * Pairs each AT900MA reader command with the one-character code it uses and a readable label. The
 * static valueOf(char) maps a received code back to a constant by scanning values(), and it
 * overloads the name-based valueOf(String) that Java generates for every enum.
 */
package com.ellevio.lib.dev.rfid.device.at900ma;

public enum AT900MACommand {

	SetProperty				('x', "Set Property"			),
	GetProperty				('y', "Get Property"			),

	Inventory6bMulti 		('b', "Inventory 6B Multi"		),
	Inventory6bSingle		('a', "Inventory 6B Single"		),
	Inventory6cMulti 		('f', "Inventory 6C Multi"		),
	Inventory6cSingle		('e', "Inventory 6C Single"		),
	Inventory6cSelect		('d', "Inventory 6C Selection"	),
	InventoryRailMulti		('R', "Inventory Rail Multi"	),
	InventoryAnyMulti 		('k', "Inventory Any Multi"		),
	InventoryAnyExSingle	('K', "Inventory Any Ex Single"	),

	ReadMemory6c			('r', "Read Memory 6C"			),
	ReadMemory6b			('c', "Read Memory 6B"			),
	
	WriteMemory				('w', "Write Memory"			),
	WriteMemory6b	 		('C', "Write Memory 6B"			),
	
	Lock					('l', "Lock Tag"				),
	Stop					('3', "Stop Operation"			);
	
	private char code;
	private String name;
	
	/**
	 * The code is the character used for this command, and name is the label that toString returns
	 * instead of the constant's identifier.
	 */
	AT900MACommand(char code, String name) {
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
	 * Matching is case-sensitive, so 'k' gives InventoryAnyMulti and 'K' gives
	 * InventoryAnyExSingle. Any character with no match returns Stop, so callers cannot tell an
	 * unknown code from a real '3'.
	 */
	public static AT900MACommand valueOf(char code) {
		for (AT900MACommand item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Stop;
	}
	
}
