/*
 * Names three scanner commands, each holding a prefix string that the constructor builds once from
 * its char array when the enum is loaded.
 */
package com.ellevio.lib.dev.barcode.honeywell;

public enum HoneywellCommand {

	Menu(new char[] { }),
	TriggerActivate(new char[] { }),
	TriggerDeactivate(new char[] { });

	private String prefix;

	HoneywellCommand(char[] prefix) {

		this.prefix = new String(prefix);
	}

	public String getPrefix() {

		return prefix;
	}
}
